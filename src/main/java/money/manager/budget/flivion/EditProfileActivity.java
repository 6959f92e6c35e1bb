/*
 * Profile editing screen for a signed-in user. onCreate fills the name field and avatar from the
 * "UserData" preferences, registers an activity-result launcher whose results go to a
 * CallbackAdapter with code 5, and wires the photo, back, save and logout views to
 * EditProfileClickListener codes 0 to 3. A photo pick starts in pickImage. pickImage is also
 * called once the storage permission request with code 100 is granted. onCreate takes the uid of
 * the current Firebase user without a null check, so the screen must only be opened while someone
 * is signed in.
 */
package money.manager.budget.flivion;

import app.tasks.CallbackAdapter;

import app.callbacks.EditProfileClickListener;

import app.binding.ProfileEditBindingBase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.base.BaseActivity;

/**
 * Profile screen of a signed-in user: change the name, change the photo, or log out.
 */
public class EditProfileActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public Context context;
    public String userId;
    public FirebaseFirestore firestore;
    public Bitmap selectedBitmap;
    public ProfileEditBindingBase binding;
    /**
     * Set in onCreate, and pickImage launches through it, so a pick is only possible after
     * onCreate.
     */
    public ActivityResultLauncher imagePicker;

    /**
     * Width and height scaled so that the longer side is at most 500 pixels.
     */
    public static int[] getScaledDimensions(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxSize = 500;
        // A landscape image wider than 500 keeps its ratio, and integer division truncates. For
        // example, 1000x800 gives height 800*500/1000 = 400 and width 500.
        if (width > height && width > maxSize) {
            height = height * maxSize / width;
            width = maxSize;
        } else if (height > maxSize) {
            width = width * maxSize / height;
            height = maxSize;
        }
        return new int[]{width, height};
    }

    /**
     * Asks for any image type through ACTION_GET_CONTENT. Any exception from building or launching
     * the intent is caught and shown as a toast instead of crashing the screen.
     */
    public final void pickImage() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            imagePicker.launch(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before any of the views below are read or given listeners.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        context = this;
        firestore = FirebaseFirestore.getInstance();
        // getCurrentUser returns null when no one is signed in, and getUid would then throw.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The Activity Result API requires launchers to be registered before the activity is
        // started, which is why this happens in onCreate and not in the click handler.
        imagePicker = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 5));

        SharedPreferences userPrefs = getSharedPreferences("UserData", 0);
        // With an empty default, a missing stored name shows an empty field instead of null.
        binding.nameInput.setText(userPrefs.getString("userName", ""));
        String imageUrl = userPrefs.getString("imageURL", "");
        // A blank or whitespace-only URL skips Glide, so the avatar keeps its layout image.
        if (!imageUrl.trim().isEmpty()) {
            Glide.with(context).load(imageUrl).into(binding.avatarImage);
        }

        binding.avatarImage.setOnClickListener(new EditProfileClickListener(this, 0));
        binding.backButton.setOnClickListener(new EditProfileClickListener(this, 1));
        binding.saveButton.setOnClickListener(new EditProfileClickListener(this, 2));
        // The logout button is looked up by id, not through the binding.
        findViewById(R.id.logout_button).setOnClickListener(new EditProfileClickListener(this, 3));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the storage permission request, made by the photo tap.
        if (requestCode == 100) {
            // A cancelled request can deliver an empty grantResults array, and that case is
            // treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                Toast.makeText(context, "Without your permission, we can't access device storage!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

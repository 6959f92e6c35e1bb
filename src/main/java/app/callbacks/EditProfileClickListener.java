/*
 * Click handler for the profile editor, with actionType choosing the button: 0 picks an image once
 * storage read permission is held, 1 closes the screen, 2 saves, and any other value asks to
 * confirm logout. Saving disables the button and shows a spinner. It then either updates only the
 * Firestore "userName" field, finished by TaskCompleteListener, or first uploads the selected
 * bitmap to Firebase Storage, continued by ProfileImageUploadListener and on error by
 * FailureListener code 3. Those listeners restore the controls on failure or finish the activity
 * on success.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.R;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int actionType;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity profileActivity = this.activity;
        switch (actionType) {
            case 0:
                view.startAnimation(AnimationUtils.loadAnimation(profileActivity.context, R.anim.clicker));
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held;
                // otherwise a request with code 100 is sent and this click ends without picking an
                // image.
                if (ContextCompat.checkSelfPermission(profileActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(profileActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
                    return;
                } else {
                    profileActivity.pickImage();
                    return;
                }
            case 1:
                view.startAnimation(AnimationUtils.loadAnimation(profileActivity.context, R.anim.clicker));
                profileActivity.finish();
                return;
            case 2:
                // The spinner replaces the title and the save button is disabled while a request
                // runs, so every error path must re-enable it.
                profileActivity.binding.titleText.setVisibility(View.INVISIBLE);
                profileActivity.binding.loadingIndicator.setVisibility(View.VISIBLE);
                profileActivity.binding.saveButton.setEnabled(false);
                String name = profileActivity.binding.nameInput.getText().toString();
                // A blank or whitespace-only name never reaches Firestore; the field shows an
                // error and the controls return to their idle state.
                if (name.trim().isEmpty()) {
                    profileActivity.binding.nameInput.setError("Please enter your name!");
                    profileActivity.binding.titleText.setVisibility(View.VISIBLE);
                    profileActivity.binding.saveButton.setEnabled(true);
                    profileActivity.binding.loadingIndicator.setVisibility(View.INVISIBLE);
                } else {
                    // Without a new bitmap only the name changes, so the update map holds a single
                    // field and no upload is made.
                    if (profileActivity.selectedBitmap == null) {
                        DocumentReference document = profileActivity.firestore.collection("Users").document(profileActivity.userId);
                        Map<String, Object> userFields = new HashMap();
                        userFields.put("userName", name);
                        document.update(userFields).addOnCompleteListener(new TaskCompleteListener(0, profileActivity, name));
                    } else {
                        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
                        String userId = profileActivity.userId;
                        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                        Calendar calendar = Calendar.getInstance();
                        // The object path is profileImages/<userId>/<yyMMddHHmmss>.jpg, so saves
                        // in different seconds write separate files instead of replacing one.
                        StorageReference imageRef = storageReference.child("profileImages/" + userId + "/" + timestampFormat.format(calendar.getTime()) + ".jpg");
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The bitmap is compressed to JPEG at quality 100 in memory and uploaded
                        // as one byte array.
                        profileActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        imageRef.putBytes(byteArrayOutputStream.toByteArray()).addOnSuccessListener(new ProfileImageUploadListener(profileActivity, name, 0)).addOnFailureListener(new FailureListener(profileActivity, 3));
                    }
                }
                return;
            default:
                int value = EditProfileActivity.DEFAULT_MODE;
                profileActivity.getClass();
                // Confirming runs LogoutDialogClickListener code 0, which signs out; Cancel only
                // dismisses the dialog.
                new AlertDialog.Builder(profileActivity.context).setTitle("Do you want to log out?").setPositiveButton("Logout", new LogoutDialogClickListener(profileActivity, 0)).setNegativeButton("Cancel", new DismissDialogClickListener(0)).show();
                return;
        }
    }
}

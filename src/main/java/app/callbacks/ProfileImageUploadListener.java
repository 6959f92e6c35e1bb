/*
 * Two-step success handler for saving a profile with a new picture. Code 0 receives the Storage
 * upload snapshot, asks for the file's download URL and registers a new instance with code 1 for
 * it. Code 1 takes that Uri, writes both "userName" and "imageURL" to the user's Firestore
 * document and to the "UserData" preferences, and hands completion to ProfileUpdateListener.
 * Errors in the URL step go to FailureListener code 3.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.UploadTask;

import java.util.HashMap;
import java.util.Map;

import money.manager.budget.flivion.EditProfileActivity;

public final class ProfileImageUploadListener implements OnSuccessListener {
    public final int actionType;
    public final EditProfileActivity activity;
    public final String userName;

    public ProfileImageUploadListener(EditProfileActivity activity, String userName, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public final void onSuccess(Object object) {
        String userName = this.userName;
        EditProfileActivity editProfileActivity = activity;
        switch (actionType) {
            case 0:
                ((UploadTask.TaskSnapshot) object).getMetadata().getReference()
                        .getDownloadUrl().addOnSuccessListener(new ProfileImageUploadListener(editProfileActivity, userName, 1)).addOnFailureListener(new FailureListener(editProfileActivity, 3));
                return;
            default:
                String imageUrl = ((Uri) object).toString();
                DocumentReference document = editProfileActivity.firestore.collection("Users").document(editProfileActivity.userId);
                Map userFields = new HashMap();
                userFields.put("userName", userName);
                userFields.put("imageURL", imageUrl);
                // Preferences are written here, before the Firestore update completes, so they
                // hold the new name and URL whatever that update returns.
                SharedPreferences.Editor edit = editProfileActivity.getSharedPreferences("UserData", 0).edit();
                edit.putString("userName", userName);
                edit.putString("imageURL", imageUrl);
                edit.apply();
                document.update(userFields).addOnCompleteListener(new ProfileUpdateListener(editProfileActivity, userName, imageUrl));
                return;
        }
    }
}

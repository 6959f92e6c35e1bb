/*
 * Completes a profile save that included a new picture. On success it copies the name and image
 * URL into the shared MainActivity.userProfile, shows a toast, raises refreshTransactions and
 * finishes the editor. On failure it passes the task's exception to FailureListener code 3, which
 * re-enables the save controls.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.budget.storage.BackupInfo;
import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.MainActivity;

public final class ProfileUpdateListener implements OnCompleteListener {
    public final EditProfileActivity activity;
    public final String imageUrl;
    public final String userName;

    public ProfileUpdateListener(EditProfileActivity activity, String userName, String imageUrl) {
        this.activity = activity;
        this.userName = userName;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onComplete(Task task) {
        int value = EditProfileActivity.DEFAULT_MODE;
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.getClass();
        // On failure the editor stays open and takes another try.
        if (task.isSuccessful()) {
            // userProfile is a static shared object, so the new name and URL are written into it
            // in place.
            BackupInfo backupInfo = MainActivity.userProfile;
            backupInfo.userName = userName;
            backupInfo.photoUrl = imageUrl;
            Toast.makeText(editProfileActivity.context, "Success!", Toast.LENGTH_SHORT).show();
            MainActivity.refreshTransactions = true;
            editProfileActivity.finish();
        } else {
            new FailureListener(editProfileActivity, 3).onFailure(task.getException());
        }
    }
}

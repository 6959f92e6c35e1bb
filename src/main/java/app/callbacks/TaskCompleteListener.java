/*
 * Completion handler for Firestore tasks, with two untyped arguments selected by actionType; only
 * code 0 is handled, and any other value does nothing. Code 0 finishes a name-only profile save.
 * On success it stores the name under "userName" in the "UserData" preferences and in
 * MainActivity.userProfile, shows a toast, sets refreshTransactions and finishes the editor. On
 * failure, FailureListener code 3 shows a toast and re-enables the save controls. Unlike the
 * picture path, "imageURL" is left untouched.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.MainActivity;

/**
 * actionType 0 finishes a name-only profile save: objectOne is the activity and objectTwo the new
 * name.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int actionType;
    public final Object objectOne;
    public final Object objectTwo;

    public TaskCompleteListener(int actionType, Object objectOne, Object objectTwo) {
        this.actionType = actionType;
        this.objectOne = objectOne;
        this.objectTwo = objectTwo;
    }

    @Override
    public final void onComplete(Task task) {
        Object objectTwo = this.objectTwo;
        Object objectOne = this.objectOne;
        switch (actionType) {
            case 0:
                int value = EditProfileActivity.DEFAULT_MODE;
                EditProfileActivity editProfileActivity = (EditProfileActivity) objectOne;
                editProfileActivity.getClass();
                // Only a successful update touches preferences and the shared profile. On failure
                // the editor takes another try.
                if (task.isSuccessful()) {
                    SharedPreferences.Editor edit = editProfileActivity.getSharedPreferences("UserData", 0).edit();
                    String userName = (String) objectTwo;
                    edit.putString("userName", userName);
                    edit.apply();
                    MainActivity.userProfile.userName = userName;
                    Toast.makeText(editProfileActivity.context, "Success!", Toast.LENGTH_SHORT).show();
                    MainActivity.refreshTransactions = true;
                    editProfileActivity.finish();
                    return;
                }
                // The exception is passed along, but FailureListener does not read it; only the
                // toast and the restored controls result.
                new FailureListener(editProfileActivity, 3).onFailure(task.getException());
                return;
        }
    }
}

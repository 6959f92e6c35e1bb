/*
 * Finishes a new user's first sign-in once the write of the default user document completes. On
 * success it sets MainActivity's profile and writes name, photo URL, email and today's date into
 * the preferences editor handed over by UserDocListener. It then closes the progress dialog and
 * finishes LoginActivity. On failure it calls showLoginFailure.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.budget.storage.BackupInfo;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;

public final class UserSaveListener implements OnCompleteListener {

    public final LoginActivity activity;
    public final String displayName;
    public final String email;
    public final String photoUrl;
    /**
     * The editor comes from UserDocListener still unapplied, and the apply call below is the only
     * commit of it in this file.
     */
    public final SharedPreferences.Editor editor;

    public UserSaveListener(LoginActivity activity, String displayName, String email, String uid, String photoUrl, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.editor = editor;
    }

    @Override
    public final void onComplete(Task task) {
        int unset = LoginActivity.UNSET;
        LoginActivity activity = this.activity;
        // A failed save is a failed login: its message, and the progress dialog closes.
        if (task.isSuccessful()) {
            String displayName = this.displayName;
            String profileUrl = this.photoUrl;
            // The in-memory profile keeps a backup date of 0, matching the document just written.
            MainActivity.userProfile = new BackupInfo(0, displayName, profileUrl);
            SharedPreferences.Editor userPrefsEditor = editor;
            userPrefsEditor.putString("userName", displayName);
            userPrefsEditor.putString("imageURL", profileUrl);
            userPrefsEditor.putString("email", email);
            // Formats today as a yyyyMMdd int, so 15 March 2024 gives 20240315.
            int date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    .format(Calendar.getInstance()
                            .getTime()));
            userPrefsEditor.putInt("lastBackupDate", date);
            userPrefsEditor.apply();
            Toast.makeText(activity.loginActivity, "Success!", Toast.LENGTH_SHORT)
                    .show();
            activity.progressDialog.dismiss();
            // The flag is raised before LoginActivity finishes.
            MainActivity.refreshTransactions = true;
            activity.finish();
        } else {
            activity.showLoginFailure();
        }
    }
}

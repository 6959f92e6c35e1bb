/*
 * Success listener for a Play services Task. It ignores the result value and restores the app
 * database from backupFile. Kind 0 calls BackupActivity.replaceDatabase. Any other kind calls
 * LoginActivity.restoreDatabase, and if that fails it shows a toast, dismisses the progress dialog
 * and finishes the login activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;

import app.base.BaseActivity;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.LoginActivity;

public final class RestoreSuccessListener implements OnSuccessListener {
    public final BaseActivity activity;
    public final File backupFile;
    /**
     * 0 means activity is a BackupActivity. Any other value means it is a LoginActivity. The cast
     * fails if the two do not match.
     */
    public final int kind;

    public RestoreSuccessListener(BaseActivity activity, File backupFile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.backupFile = backupFile;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        BaseActivity baseActivity = this.activity;
        File file = this.backupFile;
        switch (this.kind) {
            default:
                int i = LoginActivity.UNSET;
                LoginActivity loginActivity = (LoginActivity) baseActivity;
                loginActivity.getClass();
                try {
                    // The database name passed in comes from the activity's own helper, so the
                    // restore targets the file that the helper opens.
                    loginActivity.restoreDatabase(loginActivity, file, loginActivity.databaseHelper.getDatabaseName());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the progress dialog is dismissed and the activity is finished, so
                    // the login screen does not stay blocked.
                    Toast.makeText(loginActivity.loginActivity, "Failed to restore", 0).show();
                    loginActivity.progressDialog.dismiss();
                    loginActivity.finish();
                    return;
                }
            case 0:
                int i2 = BackupActivity.DEFAULT_VALUE;
                BackupActivity backupActivity = (BackupActivity) baseActivity;
                backupActivity.getClass();
                try {
                    backupActivity.replaceDatabase(backupActivity, file, backupActivity.dbHelper.getDatabaseName());
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // On this path only a toast appears. The activity stays open and no dialog is
                    // dismissed here.
                    Toast.makeText(backupActivity.activity, "Failed at 368", 0).show();
                    return;
                }
        }
    }
}

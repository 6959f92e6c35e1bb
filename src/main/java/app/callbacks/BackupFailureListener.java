/*
 * Failure callback for backup work that only shows a short toast. It shows "Failed" for action 0
 * and "Temp failed to create" for any other value.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import money.manager.budget.flivion.BackupActivity;

public final class BackupFailureListener implements OnFailureListener {
    public final BackupActivity activity;
    public final int action;

    public BackupFailureListener(BackupActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception e) {
        // No dialog is dismissed and no button is re-enabled here; only the message text changes.
        switch (action) {
            case 0:
                Toast.makeText(activity.activity, "Failed", 0).show();
                break;
            default:
                Toast.makeText(activity.activity, "Temp failed to create", 0).show();
        }
    }
}

/*
 * Handles clicks on the backup screen and picks its behaviour from action. Action 0 plays the
 * click animation and then hands off to DispatchTask with code 1. Action 1 shows a blocking
 * progress dialog and starts the upload named by today's date. Any other action offers to restore
 * the last backup when the user profile records one, and shows a toast otherwise.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import app.budget.storage.BackupInfo;
import app.tasks.DispatchTask;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupActivity activity;
    /**
     * 0 is the animated button, 1 starts the upload, and any other value opens the restore prompt.
     */
    public final int action;

    public BackupClickListener(BackupActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity activity = this.activity;
        switch (action) {
            case 0:
                // The DispatchTask is posted to the main looper 100 ms after the click animation
                // starts.
                view.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.button_click));
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(activity, 1), 100L);
                break;
            case 1:
                int i = BackupActivity.DEFAULT_VALUE;
                activity.getClass();
                // The dialog is kept in the activity's progressDialog field instead of a local, so
                // code holding the activity can reach it later.
                activity.progressDialog = new Dialog(activity.activity);
                activity.progressDialog.setContentView(R.layout.progress_dialog);
                // Not cancelable, so back presses and outside taps can't close it. In the next
                // lines, ColorDrawable(0) is transparent, and -1 and -2 are MATCH_PARENT width and
                // WRAP_CONTENT height.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.progressDialog.getWindow().setLayout(-1, -2);
                TextView loadingText = activity.progressDialog.findViewById(R.id.loading_text);
                loadingText.setText("Processing...");
                activity.progressDialog.show();
                activity.uploadBackup(String.valueOf(BackupActivity.todayDate()));
                break;
            default:
                int j = BackupActivity.DEFAULT_VALUE;
                activity.getClass();
                BackupInfo profile = MainActivity.userProfile;
                // A null profile, or a lastBackupDate of zero or less, means no backup is known
                // and leads to the toast in the else branch.
                if (profile != null && profile.lastBackupDate > 0.0) {
                    Dialog dialog = new Dialog(activity.activity);
                    dialog.setContentView(R.layout.restore_dialog);
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                    TextView txtMessage = dialog.findViewById(R.id.restore_message);
                    TextView txtConfirm = dialog.findViewById(R.id.start_restore);
                    TextView txtCancel = dialog.findViewById(R.id.cancel_restore);

                    double lastBackupDate = MainActivity.userProfile.lastBackupDate;
                    // DecimalFormat "###0" rounds the double to a whole number with no grouping
                    // before parsing. For example, 1234.0 becomes "1234" and then the int 1234
                    // passed to formatDate.
                    String lastBackupText = BackupActivity.formatDate(Integer.parseInt(new DecimalFormat("###0").format(lastBackupDate)));

                    txtMessage.setText("You last backed up your transaction data on " + lastBackupText + ". " + "If you restore that backup file, your current transaction data will be deleted. Do you want to continue?");
                    // Confirm goes to ActionClickListener with action 0, while Cancel only
                    // dismisses.
                    txtConfirm.setOnClickListener(new ActionClickListener(activity, txtConfirm, dialog, 0));
                    txtCancel.setOnClickListener(new CloseDialogClickListener(dialog, 1));
                    dialog.show();
                } else {
                    Toast.makeText(activity.activity, "Not found any previous backup file.", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}

/*
 * Saves backup-mode switches to BackupActivity's SharedPreferences. Kind 2 stores the AutoBackup
 * value. Kind 0 turns weekly mode on, and kind 1 turns it off when checked. Either mode change can
 * start an immediate upload named after today's date, shown with a non-cancelable progress dialog.
 * The in-memory weeklyBackup flag is updated along with the "WeeklyBackup" preference, so a
 * repeated event in the same mode neither rewrites the preference nor uploads again.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.R;

/**
 * Checked-change listener shared by the backup settings switches; kind picks which one.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * 0 is the weekly switch, 1 is the switch that ends weekly mode when checked, and 2 is the
     * auto-backup switch.
     */
    public final int kind;

    /**
     * Cast to BackupActivity in every branch.
     */
    public final KeyEvent.Callback owner;

    public SettingsCheckListener(final KeyEvent.Callback owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final KeyEvent.Callback owner = this.owner;
        switch (this.kind) {
            case 2: {
                final BackupActivity backupActivity = (BackupActivity) owner;
                final SharedPreferences.Editor edit = backupActivity.prefs.edit();
                edit.putBoolean("AutoBackup", isChecked);
                // apply() writes the preference in the background and returns at once.
                edit.apply();
                break;
            }
            case 1: {
                final BackupActivity backupActivity = (BackupActivity) owner;
                if (isChecked) {
                    // Acts only when weekly mode is currently on. Checking this switch while
                    // weekly mode is already off changes nothing.
                    if (backupActivity.weeklyBackup) {
                        final SharedPreferences.Editor edit = backupActivity.prefs.edit();
                        edit.putBoolean("WeeklyBackup", false);
                        edit.apply();
                        // Uploads right away only when the last backup date is not today, so
                        // switching modes never makes a second backup on the same day.
                        if (backupActivity.lastBackupDate != BackupActivity.todayDate()) {
                            backupActivity.progressDialog = new Dialog(backupActivity.activity);
                            backupActivity.progressDialog.setContentView(R.layout.progress_dialog);
                            backupActivity.progressDialog.setCancelable(false);
                            // Transparent window background, full width (-1, MATCH_PARENT) and
                            // content height (-2, WRAP_CONTENT).
                            backupActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            backupActivity.progressDialog.getWindow().setLayout(-1, -2);
                            ((TextView) backupActivity.progressDialog.findViewById(R.id.loading_text)).setText("Processing...");
                            backupActivity.progressDialog.show();
                            // The backup is named with today's date value as a string.
                            backupActivity.uploadBackup(String.valueOf(BackupActivity.todayDate()));
                        }
                        // The flag is cleared only after the preference is saved and any upload
                        // has started.
                        backupActivity.weeklyBackup = false;
                    }
                } else {
                    final int defaultValue = BackupActivity.DEFAULT_VALUE;
                    // Unchecking does nothing apart from a null check on the activity.
                    backupActivity.getClass();
                }
                break;
            }
            case 0: {
                final BackupActivity backupActivity = (BackupActivity) owner;
                // Runs only when moving from off to on, so a second checked event is ignored.
                if (!backupActivity.weeklyBackup && isChecked) {
                    final SharedPreferences.Editor edit = backupActivity.prefs.edit();
                    edit.putBoolean("WeeklyBackup", true);
                    edit.apply();
                    // Both tests must pass. If a backup was already made earlier this week, the
                    // week matches and no upload starts, even when the last backup was not today.
                    if (backupActivity.lastBackupWeek != BackupActivity.currentWeek() && backupActivity.lastBackupDate != BackupActivity.todayDate()) {
                        backupActivity.progressDialog = new Dialog(backupActivity.activity);
                        backupActivity.progressDialog.setContentView(R.layout.progress_dialog);
                        backupActivity.progressDialog.setCancelable(false);
                        backupActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        backupActivity.progressDialog.getWindow().setLayout(-1, -2);
                        ((TextView) backupActivity.progressDialog.findViewById(R.id.loading_text)).setText("Processing...");
                        backupActivity.progressDialog.show();
                        backupActivity.uploadBackup(String.valueOf(BackupActivity.todayDate()));
                    }
                    // The flag is set after the upload starts, matching the preference just saved.
                    backupActivity.weeklyBackup = true;
                }
                break;
            }
        }
    }
}

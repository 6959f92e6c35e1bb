/*
 * Closes the passcode-removal confirmation. Action 0 also erases the stored passcode, and any
 * other action only cancels. Both paths dismiss the two dialogs and empty the fragment's passcode
 * and confirmPasscode, so the next entry starts with no digits. The fragment is reached through
 * the PasscodeCheckRunnable's target, which must be a PasscodeDotsWatcher.
 */
package app.settings;

import app.tasks.PasscodeCheckRunnable;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

public final class PasscodeRemoveListener implements View.OnClickListener {
    public final int action;
    public final PasscodeCheckRunnable holder;
    public final Dialog dialog;
    public final Dialog confirmDialog;

    public PasscodeRemoveListener(PasscodeCheckRunnable holder, Dialog dialog, Dialog confirmDialog, int action) {
        this.action = action;
        this.holder = holder;
        this.dialog = dialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            dialog.dismiss();
            // The cast throws ClassCastException if the runnable was built with any other target.
            PasscodeDotsWatcher watcher = (PasscodeDotsWatcher) holder.target;
            SharedPreferences.Editor editor = watcher.fragment.prefs.edit();
            // Removal writes an empty string to "passcode" rather than deleting the key.
            editor.putString("passcode", "");
            editor.apply();
            SettingsFragment fragment = watcher.fragment;
            Toast.makeText(fragment.context, "Passcode Removed!", Toast.LENGTH_SHORT).show();
            confirmDialog.dismiss();
            fragment.passcode = "";
            fragment.confirmPasscode = "";
        } else {
            dialog.dismiss();
            confirmDialog.dismiss();
            SettingsFragment fragment = ((PasscodeDotsWatcher) holder.target).fragment;
            fragment.passcode = "";
            fragment.confirmPasscode = "";
        }
    }
}

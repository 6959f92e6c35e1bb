/*
 * Checks a completed passcode entry against its target's state. Kind 2 reads a PinTextWatcher: a
 * match dismisses its dialog, starts MainActivity and finishes the current activity, while a miss
 * clears the field and its dots. Every other kind reads a PasscodeDotsWatcher and its
 * SettingsFragment. That path walks through first entry, confirmation, save, a removal prompt or
 * rejection, and reset() readies the field for the next try.
 */
package app.tasks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.callbacks.PinTextWatcher;
import app.settings.PasscodeDotsWatcher;
import app.settings.PasscodeRemoveListener;
import app.settings.SettingsFragment;
import money.manager.budget.flivion.MainActivity;

/**
 * Runs once four passcode digits are in. Kind 2 checks the start screen's lock; kind 6 sets,
 * confirms or removes the passcode from the settings dialog.
 */
public final class PasscodeCheckRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PasscodeCheckRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                PinTextWatcher watcher = (PinTextWatcher) target;
                // Plain string equality with the watcher's pin, so the entered text must match it
                // exactly.
                if (watcher.pinInput.getText().toString().equals(watcher.pin)) {
                    watcher.dialog.dismiss();
                    watcher.activity.startActivity(new Intent(watcher.activity, MainActivity.class));
                    // Finishing the lock activity takes it off the back stack once MainActivity
                    // opens.
                    watcher.activity.finish();
                } else {
                    Toast.makeText(watcher.activity, "Wrong Passcode!", Toast.LENGTH_SHORT).show();
                    watcher.pinInput.setText("");
                    watcher.firstDot.setImageDrawable(watcher.emptyDrawable);
                    watcher.secondDot.setImageDrawable(watcher.emptyDrawable);
                    watcher.thirdDot.setImageDrawable(watcher.emptyDrawable);
                    watcher.fourthDot.setImageDrawable(watcher.emptyDrawable);
                    // Re-enabling the field lets the next four digits be typed.
                    watcher.pinInput.setEnabled(true);
                }
                return;
            }
            default: {
                PasscodeDotsWatcher watcher = (PasscodeDotsWatcher) target;
                SettingsFragment fragment = watcher.fragment;
                String entered = watcher.passcodeField.getText().toString();
                // storedPasscode is the saved passcode: empty means one is being set, otherwise
                // the right code asks whether to remove it.
                if (fragment.storedPasscode.isEmpty()) {
                    // An empty fragment.passcode means this is the first entry; a non-empty one
                    // means this entry is the confirmation.
                    if (fragment.passcode.isEmpty()) {
                        fragment.passcode = entered;
                        watcher.titleText.setText("Confirm Passcode");
                        reset(watcher);
                    } else {
                        fragment.confirmPasscode = entered;
                        if (fragment.passcode.equals(fragment.confirmPasscode)) {
                            // apply() writes the preference in the background without blocking
                            // this thread.
                            fragment.prefs.edit().putString("passcode", fragment.passcode).apply();
                            Toast.makeText(fragment.context, "Passcode Set!", Toast.LENGTH_SHORT).show();
                            watcher.dialog.dismiss();
                        } else {
                            Toast.makeText(fragment.context, "Passcodes do not match!", Toast.LENGTH_SHORT).show();
                            watcher.titleText.setText("Enter New Passcode");
                            reset(watcher);
                        }
                        // Both values are cleared on a match and on a mismatch, so the next entry
                        // counts as a first one again; for example, 1234 then 1243 fails and the
                        // user starts over.
                        fragment.passcode = "";
                        fragment.confirmPasscode = "";
                    }
                } else if (entered.equals(fragment.storedPasscode)) {
                    // The listeners are null here because the real ones are set on the buttons
                    // below; non-cancelable means a back press or an outside tap does not close
                    // the prompt.
                    AlertDialog confirmDialog = new AlertDialog.Builder(fragment.context).setTitle("Do you want to remove the passcode?").setPositiveButton("Remove", null).setNegativeButton("Cancel", null).setCancelable(false).show();
                    // getButton works only after show(). Setting the button's listener directly
                    // keeps the dialog from closing on its own, so PasscodeRemoveListener decides,
                    // with 0 for Remove and 1 for Cancel.
                    confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PasscodeRemoveListener(this, watcher.dialog, confirmDialog, 0));
                    confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new PasscodeRemoveListener(this, watcher.dialog, confirmDialog, 1));
                } else {
                    // A wrong code leaves the stored passcode unchanged.
                    Toast.makeText(fragment.context, "Wrong Passcode!", Toast.LENGTH_SHORT).show();
                    reset(watcher);
                }
            }
        }
    }

    // Empties the field and sets the dots back to unfilledDot, so the next four digits can be
    // entered.
    private static void reset(PasscodeDotsWatcher watcher) {
        watcher.passcodeField.setText("");
        watcher.dot1.setImageDrawable(watcher.unfilledDot);
        watcher.dot2.setImageDrawable(watcher.unfilledDot);
        watcher.dot3.setImageDrawable(watcher.unfilledDot);
        watcher.dot4.setImageDrawable(watcher.unfilledDot);
        watcher.passcodeField.setEnabled(true);
    }
}

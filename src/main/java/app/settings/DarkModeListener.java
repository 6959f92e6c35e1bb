/*
 * Applies the dark-mode switch from the settings dialog. Each change stores 1 or 0 under
 * "DarkMode" and copies it into the fragment's darkMode field. It then switches the app-wide
 * AppCompat night mode and closes the dialog.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

public final class DarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment target;
    public final Dialog dialog;

    public DarkModeListener(SettingsFragment target, Dialog dialog) {
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() saves asynchronously, so target.darkMode is also set directly.
        // SettingsClickListener action 12 reads that field to preset the switch the next time the
        // dialog opens.
        SharedPreferences.Editor edit = target.prefs.edit();
        if (isChecked) {
            edit.putInt("DarkMode", 1);
            edit.apply();
            target.darkMode = 1;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            edit.putInt("DarkMode", 0);
            edit.apply();
            target.darkMode = 0;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The dialog closes after any toggle, on or off, so a single change ends the dialog.
        dialog.dismiss();
    }
}

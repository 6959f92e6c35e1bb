package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.MainActivity;

/**
 * Handles the settings switches. Each change updates the stored preference, and modes 0 and 2 also
 * update the matching static flag on MainActivity.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsFragment target;

    public SettingsToggleListener(SettingsFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                SettingsFragment settings = target;
                // Sub-accounts need a lifetime purchase or a subscription. Without one, the switch
                // is forced back off and the upgrade screen opens.
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    // The static flag is updated together with the preference, so code that is
                    // already running sees the change.
                    MainActivity.subAccountsEnabled = isChecked;
                    SharedPreferences.Editor edit = settings.prefs.edit();
                    edit.putBoolean("subAccounts", isChecked);
                    edit.apply();
                } else {
                    buttonView.setChecked(false);
                    settings.startActivity(new Intent(settings.context, BuyPremiumActivity.class));
                }
                break;
            case 1:
                SharedPreferences.Editor edit2 = target.prefs.edit();
                edit2.putBoolean("CFPB", isChecked);
                edit2.apply();
                // This also sets MainActivity.restoreCompleted, whichever way the switch moves.
                MainActivity.restoreCompleted = true;
                break;
            default:
                SettingsFragment settings3 = target;
                MainActivity.subCategoriesEnabled = isChecked;
                SharedPreferences.Editor edit3 = settings3.prefs.edit();
                edit3.putBoolean("subCategories", isChecked);
                edit3.apply();
                break;
        }
    }
}

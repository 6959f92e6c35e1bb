/*
 * Saves three settings switches, chosen by mode, to the fragment's preferences and mirrors each
 * one into a static MainActivity field. Mode 0 controls sub-accounts and requires a subscription.
 * Mode 1 stores "CFPB" and sets restoreCompleted. Any other mode controls sub-categories.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.MainActivity;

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
                // Without either subscription flag, the switch is turned back off and the purchase
                // screen opens, and nothing is saved.
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    MainActivity.subAccountsEnabled = isChecked;
                    SharedPreferences.Editor subAccountsEditor = target.prefs.edit();
                    subAccountsEditor.putBoolean("subAccounts", isChecked);
                    subAccountsEditor.apply();
                } else {
                    buttonView.setChecked(false);
                    target.startActivity(new Intent(target.context, BuyPremiumActivity.class));
                }
                break;
            case 1:
                SharedPreferences.Editor confirmDeleteEditor = target.prefs.edit();
                confirmDeleteEditor.putBoolean("CFPB", isChecked);
                confirmDeleteEditor.apply();
                // Set to true on every change of this switch, whether it turns on or off.
                MainActivity.restoreCompleted = true;
                break;
            default:
                // The static flag changes before the preference write, so it takes effect at once
                // even though apply() saves asynchronously.
                MainActivity.subCategoriesEnabled = isChecked;
                SharedPreferences.Editor subCategoriesEditor = target.prefs.edit();
                subCategoriesEditor.putBoolean("subCategories", isChecked);
                subCategoriesEditor.apply();
                break;
        }
    }
}

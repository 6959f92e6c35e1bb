/*
 * Reacts to a failed Google Play services task with a toast, plus recovery specific to each
 * screen. Each case casts the shared target and tells the user what failed. The login case also
 * dismisses its progress dialog and finishes the activity, and the profile case brings the
 * editor's controls back so the save can be retried. The exception argument is never read, and an
 * actionType outside 0 to 3 does nothing.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.settings.SettingsFragment;
import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;

/**
 * Failure handler shared by several screens. actionType decides how target is cast: 0
 * LoginActivity, 1 MainActivity, 2 SettingsFragment, 3 EditProfileActivity.
 */
public final class FailureListener implements OnFailureListener {
    public final int actionType;
    public final Object target;

    public FailureListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        Object target = this.target;
        switch (actionType) {
            case 0:
                LoginActivity activity = (LoginActivity) target;
                Toast.makeText(activity.loginActivity, "Failed to restore", Toast.LENGTH_SHORT).show();
                // The progress dialog is dismissed before finish() so it closes together with the
                // activity.
                activity.progressDialog.dismiss();
                activity.finish();
                return;
            case 1:
                String currency = MainActivity.currencySymbol;
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                // Only a toast is shown; the backup is not retried here.
                Toast.makeText(mainActivity, "Failed to backup! Check your internet connection!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // The settings screen gets only a toast; no state is reset.
                Toast.makeText(((SettingsFragment) target).context,
                        "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // A failed profile save gives the screen back for another try.
                EditProfileActivity profileActivity = (EditProfileActivity) target;
                Toast.makeText(profileActivity.context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                // These three steps undo what the save click set: title shown, save button
                // enabled, spinner hidden.
                profileActivity.binding.titleText.setVisibility(View.VISIBLE);
                profileActivity.binding.saveButton.setEnabled(true);
                profileActivity.binding.loadingIndicator.setVisibility(View.INVISIBLE);
                return;
        }
    }
}

/*
 * Runs one of three deferred actions on an AddTransactionActivity, chosen by the action code fixed
 * at construction: 0 opens a calculator dialog, 1 lets the user attach an image only with a
 * subscription, sign-in and storage permission, and any other code finishes the activity. The
 * instance holds only the activity and the code, so it can be handed off as a Runnable and run
 * later.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.maltaisn.calcdialog.CalcDialog;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.MainActivity;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final AddTransactionActivity activity;

    public DeferredActionRunnable(AddTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddTransactionActivity addTransactionActivity;
        switch (this.action) {
            case 0:
                addTransactionActivity = this.activity;
                CalcDialog mCalcDialog = new CalcDialog();
                // A null initial value leaves the calculator without a preset number. The dialog
                // is attached to the activity's own fragment manager under an empty tag.
                mCalcDialog.getSettings().setInitialValue(null);
                mCalcDialog.getSettings().setExpressionShown(true);
                mCalcDialog.show(addTransactionActivity.getSupportFragmentManager(), "");
                return;
            case 1:
                addTransactionActivity = this.activity;
                // Either subscription flag unlocks images. Without one, the user is sent to
                // BuyPremiumActivity and this screen is finished, so the unsaved transaction is
                // dropped.
                if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        // 0 is PackageManager.PERMISSION_GRANTED. On any other result the
                        // permission is requested with request code 100, and this run does not
                        // open the picker.
                        if (ContextCompat.checkSelfPermission(addTransactionActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                            ActivityCompat.requestPermissions(addTransactionActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
                        } else {
                            addTransactionActivity.openImagePicker();
                        }
                    } else {
                        // Sign-in is checked only after the subscription, so a subscribed but
                        // signed-out user just sees this toast and stays on the screen; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(addTransactionActivity.activity, "You need to sign up before adding images. Because all your images are saved in our cloud", 0).show();
                    }
                    return;
                }
                addTransactionActivity.startActivity(new Intent(addTransactionActivity.activity, BuyPremiumActivity.class));
                addTransactionActivity.finish();
                return;
            default:
                // Reached for every code other than 0 and 1.
                this.activity.finish();
                return;
        }
    }
}

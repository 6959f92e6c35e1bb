/*
 * Handles a failed upload on the add-transaction screen by undoing the busy state, so the user can
 * try saving again.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import money.manager.budget.flivion.AddTransactionActivity;

/**
 * Failure callback for the add screen's upload. Both actions close the upload dialog, enable save
 * again and show the same connection message.
 */
public final class AddTransactionFailureListener implements OnFailureListener {
    public final AddTransactionActivity activity;
    /**
     * Selects the switch branch in onFailure. Any value other than 0 takes the default branch,
     * which does the same as 0.
     */
    public final int action;


    public AddTransactionFailureListener(AddTransactionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (action) {
            case 0:
                activity.uploadDialog.dismiss();
                // Save is re-enabled here so it can be pressed again after the failed upload. The
                // 0 passed to makeText is Toast.LENGTH_SHORT.
                activity.binding.saveButton.setEnabled(true);
                Toast.makeText(activity.activity, "Something went wrong! Please check your internet connection and try again!", 0).show();
                break;
            default:
                activity.uploadDialog.dismiss();
                activity.binding.saveButton.setEnabled(true);
                Toast.makeText(activity.activity, "Something went wrong! Please check your internet connection and try again!", 0).show();
            }

    }
}

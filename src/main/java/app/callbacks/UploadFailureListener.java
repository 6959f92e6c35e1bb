/*
 * Handles a failed image upload on the view-transaction screen by closing the upload dialog and
 * showing a short connection-error toast. Both action values do the same.
 */
package app.callbacks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import money.manager.budget.flivion.ViewTransactionActivity;

public final class UploadFailureListener implements OnFailureListener {
    public final ViewTransactionActivity activity;
    public final int action;

    public UploadFailureListener(ViewTransactionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (action) {
            case 0:
                // Unlike the add screen's listener, this one does not touch the save button.
                activity.uploadDialog.dismiss();
                Toast.makeText(activity.activity, "Something went wrong! Please check your internet connection and try again!", 0).show();
                break;
            default:
                activity.uploadDialog.dismiss();
                Toast.makeText(activity.activity, "Something went wrong! Please check your internet connection and try again!", 0).show();
        }

    }
}

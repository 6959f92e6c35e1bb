package app.callbacks;

import android.content.DialogInterface;

import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Negative-button handler. Both actionType branches only dismiss the dialog, so the value passed
 * makes no observable difference.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;

    public DismissDialogClickListener(int i) {
        this.actionType = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (actionType) {
            case 0:
                int value = EditProfileActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            default:
                int noId = ViewTransactionActivity.NO_ID;
                dialogInterface.dismiss();
                return;
        }
    }
}

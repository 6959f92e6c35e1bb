package app.callbacks;

import android.app.Dialog;
import android.view.View;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Every action only dismisses the dialog. Action 1 is the backup screen's restore Cancel, and the
 * static reads in cases 0 to 2 don't change the result.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public CloseDialogClickListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                int i = AddTransactionActivity.DEFAULT_ID;
                dialog.dismiss();
                break;
            case 1:
                int j = BackupActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 2:
                int k = ViewTransactionActivity.NO_ID;
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }

    }
}

/*
 * Click handler for a bottom-sheet dialog opened from a TransactionEditTask. It closes the dialog,
 * opens EditAccountActivity with the task's context and then finishes the task's activity, and
 * both kinds run the same steps.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditAccountActivity;

public final class AccountDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final TransactionEditTask owner;

    public AccountDialogClickListener(TransactionEditTask owner, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransactionEditTask accountTask = this.owner;
                // getClass() throws NullPointerException here when owner is null, before the
                // dialog is touched.
                accountTask.getClass();
                this.dialog.dismiss();
                Context accountContext = accountTask.context;
                accountContext.startActivity(new Intent(accountContext, EditAccountActivity.class));
                // Finishing after startActivity drops this screen from the back stack, so Back
                // from the account editor does not return to it.
                accountTask.activity.finish();
                return;
            default:
                TransactionEditTask subAccountTask = this.owner;
                subAccountTask.getClass();
                this.dialog.dismiss();
                Context subAccountContext = subAccountTask.context;
                subAccountContext.startActivity(new Intent(subAccountContext, EditAccountActivity.class));
                subAccountTask.activity.finish();
                return;
        }
    }
}

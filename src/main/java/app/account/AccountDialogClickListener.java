package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditAccountActivity;

/**
 * Sends the user to EditAccountActivity and closes the transaction screen. Both kinds behave the
 * same.
 */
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
                TransactionEditTask transactionEditTask = this.owner;
                // Throws NullPointerException here if owner is null, before any UI change.
                transactionEditTask.getClass();
                // The dialog is dismissed before finish, so it is not left on a finished activity.
                this.dialog.dismiss();
                Context context = transactionEditTask.context;
                // Unlike the category listener, no extra is passed.
                context.startActivity(new Intent(context, EditAccountActivity.class));
                transactionEditTask.activity.finish();
                return;
            default:
                TransactionEditTask transactionEditTask2 = this.owner;
                transactionEditTask2.getClass();
                this.dialog.dismiss();
                Context context2 = transactionEditTask2.context;
                context2.startActivity(new Intent(context2, EditAccountActivity.class));
                transactionEditTask2.activity.finish();
                return;
        }
    }
}

package app.ui;

import app.account.TransactionEditTask;

/**
 * Runs after an account pick on ViewTransactionActivity. It closes the picker dialog, then opens
 * the sub-item dialog on the TransactionEditTask. Mode 0 is the from account, 1 the to account
 * and anything else the account; the flags passed mirror that choice.
 */
public final class AccountPickedOnViewRunnable implements Runnable {
    public final int mode;
    public final AccountPickerAdapter adapter;
    public final int position;
    public AccountPickedOnViewRunnable(AccountPickerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                adapter.dialog.dismiss();
                ((TransactionEditTask) adapter.callback).showSubAccountDialog(position, adapter.selected, true, false);
                return;
            case 1:
                adapter.dialog.dismiss();
                ((TransactionEditTask) adapter.callback).showSubAccountDialog(position, adapter.selected, false, true);
                return;
            default:
                adapter.dialog.dismiss();
                ((TransactionEditTask) adapter.callback).showSubAccountDialog(position, adapter.selected, false, false);
                return;
        }
    }
}

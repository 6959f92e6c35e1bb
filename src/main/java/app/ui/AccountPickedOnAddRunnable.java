package app.ui;

import app.account.TransactionPicker;

/**
 * Runs after an account pick on AddTransactionActivity. It closes the picker dialog, then opens
 * the sub-item dialog on the TransactionPicker. Mode 0 is the from account, 1 the to account and
 * anything else the account; the two flags passed mirror that choice.
 */
public final class AccountPickedOnAddRunnable implements Runnable {
    public final int mode;
    public final AccountPickerAdapter adapter;
    public final int position;

    public AccountPickedOnAddRunnable(AccountPickerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void run()
    {
        switch (mode) {
            case 0:
                adapter.dialog.dismiss();
                ((TransactionPicker) adapter.callback).showSubAccountDialog(position, adapter.selected, true, false);
                return;
            case 1:
                adapter.dialog.dismiss();
                ((TransactionPicker) adapter.callback).showSubAccountDialog(position, adapter.selected, false, true);
                return;
            default:
                adapter.dialog.dismiss();
                ((TransactionPicker) adapter.callback).showSubAccountDialog(position, adapter.selected, false, false);
                return;
        }
    }
}

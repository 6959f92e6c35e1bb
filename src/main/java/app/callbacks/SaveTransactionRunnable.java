/*
 * Saves the edited transaction on the view-transaction screen through its TransactionEditTask
 * presenter. Every action value, including 3 and any unlisted one, runs the same steps. It reads
 * the note field as the title, takes the screen's selected date in milliseconds, and passes both
 * with the stored amount to saveTransaction.
 */
package app.callbacks;

import app.account.TransactionEditTask;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class SaveTransactionRunnable implements Runnable {
    public final ViewTransactionActivity activity;
    public final double amount;
    /**
     * Set by the caller but has no effect on the result, since each case body is the same.
     */
    public final int action;

    public SaveTransactionRunnable(ViewTransactionActivity activity, double amount, int action) {
        this.activity = activity;
        this.amount = amount;
        this.action = action;
    }

    @Override
    public final void run() {
        double amount = this.amount;
        switch (action) {
            case 0: {
                ViewTransactionActivity activity = this.activity;
                TransactionEditTask presenter = activity.presenter;
                // The title comes from noteInput, while the add screen's runnables read titleEdit.
                String title = activity.binding.noteInput.getText().toString();
                // Read at run time, so a date picked after this runnable was posted is still used.
                long dateMillis = activity.selectedDateMillis;
                presenter.saveTransaction(amount, title, dateMillis);
                break;
            }
            case 1: {
                ViewTransactionActivity activity = this.activity;
                TransactionEditTask presenter = activity.presenter;
                String title = activity.binding.noteInput.getText().toString();
                long dateMillis = activity.selectedDateMillis;
                presenter.saveTransaction(amount, title, dateMillis);
                break;
            }
            case 2: {
                ViewTransactionActivity activity = this.activity;
                TransactionEditTask presenter = activity.presenter;
                String title = activity.binding.noteInput.getText().toString();
                long dateMillis = activity.selectedDateMillis;
                presenter.saveTransaction(amount, title, dateMillis);
                break;
            }
            case 3:
            default: {
                ViewTransactionActivity activity = this.activity;
                TransactionEditTask presenter = activity.presenter;
                String title = activity.binding.noteInput.getText().toString();
                long dateMillis = activity.selectedDateMillis;
                presenter.saveTransaction(amount, title, dateMillis);
            }
        }

    }
}

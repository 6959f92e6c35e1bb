package app.callbacks;

import app.account.TransactionEditTask;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Saves the edited transaction on the view screen. Every action value runs the identical save.
 */
public final class SaveTransactionRunnable implements Runnable {
    public final ViewTransactionActivity activity;
    public final double amount;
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
            case 0:
                ViewTransactionActivity activity1 = this.activity;
                TransactionEditTask presenter1 = activity1.presenter;
                // Title and date are read when the runnable runs, not when it is posted, so edits
                // made in between are saved.
                String title1 = activity1.binding.titleEdit.getText().toString();
                // This can be 0 unless the caller set it. The upload path replaces 0 with
                // transactionId before posting.
                long dateMillis1 = activity1.selectedDateMillis;
                presenter1.saveTransaction(amount, title1, dateMillis1);
                break;
            case 1:
                ViewTransactionActivity activity2 = this.activity;
                TransactionEditTask presenter2 = activity2.presenter;
                String title2 = activity2.binding.titleEdit.getText().toString();
                long dateMillis2 = activity2.selectedDateMillis;
                presenter2.saveTransaction(amount, title2, dateMillis2);
                break;
            case 2:
                ViewTransactionActivity activity3 = this.activity;
                TransactionEditTask presenter3 = activity3.presenter;
                String title3 = activity3.binding.titleEdit.getText().toString();
                long dateMillis3 = activity3.selectedDateMillis;
                presenter3.saveTransaction(amount, title3, dateMillis3);
                break;
            case 3:
            default:
                ViewTransactionActivity activity4 = this.activity;
                TransactionEditTask presenter4 = activity4.presenter;
                String title4 = activity4.binding.titleEdit.getText().toString();
                long dateMillis4 = activity4.selectedDateMillis;
                presenter4.saveTransaction(amount, title4, dateMillis4);
            }

    }
}

/*
 * Saves a transaction from the add screen through a TransactionPicker, passing the amount and note
 * it was built with together with the title typed on screen.
 */
package app.callbacks;

import app.account.TransactionPicker;
import money.manager.budget.flivion.AddTransactionActivity;

public final class AddTransactionRunnable implements Runnable {
    public final AddTransactionActivity activity;
    public final TransactionPicker processor;
    public final double amount;
    public final String note;
    public final int action;

    public AddTransactionRunnable(AddTransactionActivity activity, TransactionPicker processor, double amount, String note, int action) {
        this.activity = activity;
        this.processor = processor;
        this.amount = amount;
        this.note = note;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The title is read when run() executes, not when the runnable is built, so text
                // typed until then is saved. Both branches behave the same.
                String title = activity.binding.titleEdit.getText().toString();
                processor.saveTransaction(amount, title, note);
                break;
            default:
                title = activity.binding.titleEdit.getText().toString();
                processor.saveTransaction(amount, title, note);
                break;
        }

    }
}

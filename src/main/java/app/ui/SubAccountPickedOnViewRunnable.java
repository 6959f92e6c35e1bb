package app.ui;

import app.account.TransactionEditTask;

/**
 * Dismisses the adapter's dialog after a pick; step 0 also calls back
 * the worker when auto-close is set.
 */
public final class SubAccountPickedOnViewRunnable implements Runnable {

    /**
     * Which dismissal to run (step = 0 also calls back the worker).
     */
    public final int step;

    /**
     * Adapter that holds the dialog.
     */
    public final DialogListAdapter owner;

    public SubAccountPickedOnViewRunnable(DialogListAdapter owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    /**
     * The dialog is always dismissed. Only step 0 with autoClose set continues, and worker must
     * then be a TransactionEditTask or the cast throws.
     */
    @Override
    public void run() {
        switch (step) {
            case 0: {
                owner.pickerDialog.dismiss();
                if (owner.autoClose) {
                    TransactionEditTask editTask = (TransactionEditTask) owner.worker;
                    editTask.showAccountDialog(true, false, true);
                }
            }
            break;
            case 1:
                owner.pickerDialog.dismiss();
                break;
            default:
                owner.pickerDialog.dismiss();
                break;
        }
    }
}

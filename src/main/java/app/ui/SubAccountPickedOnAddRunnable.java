package app.ui;

import app.account.TransactionPicker;

/**
 * Dismisses the adapter's dialog after a pick; step 0 also calls back
 * the worker when auto-close is set.
 */
public final class SubAccountPickedOnAddRunnable implements Runnable {

    /**
     * Which dismissal to run (step = 0 also calls back the worker).
     */
    public final int step;

    /**
     * Adapter that holds the dialog.
     */
    public final DialogListAdapter owner;

    public SubAccountPickedOnAddRunnable(DialogListAdapter owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    /**
     * Every step dismisses the dialog first. Only step 0 with autoClose set goes further, and then
     * worker must be a TransactionPicker or the cast throws.
     */
    @Override
    public void run() {
        switch (step) {
            case 0: {
                owner.pickerDialog.dismiss();
                if (owner.autoClose) {
                    TransactionPicker picker = (TransactionPicker) owner.worker;
                    picker.showAccountDialog(true, false, true);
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

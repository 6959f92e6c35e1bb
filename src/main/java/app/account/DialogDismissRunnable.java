/*
 * Run after a delay by AccountClickListener. It dismisses the given sheet, then asks the picker
 * for the next dialog by mode: 0 calls showCategoryDialog(false, true), 1 calls
 * showCategoryDialog(true, true), and any other value calls showAccountDialog(true, true, false).
 */
package app.account;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissRunnable implements Runnable {
    public final TransactionPicker owner;
    public final BottomSheetDialog dialog;
    public final int mode;

    public DialogDismissRunnable(TransactionPicker owner, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        TransactionPicker picker;
        switch (mode) {
            case 0: {
                picker = owner;
                // The old sheet is dismissed before the next one is requested, so only one sheet
                // is on screen at a time.
                dialog.dismiss();
                picker.showCategoryDialog(false, true);
                break;
            }
            case 1: {
                picker = owner;
                dialog.dismiss();
                picker.showCategoryDialog(true, true);
                break;
            }
            default: {
                picker = owner;
                dialog.dismiss();
                picker.showAccountDialog(true, true, false);
                break;
            }
        }
    }
}

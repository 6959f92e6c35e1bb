/*
 * Opens the account picker of a TransactionPicker when a view is clicked. The action code chooses
 * the flags: code 0 sets none of the three, code 1 sets the second (the from side) and any other
 * code sets the third (the to side).
 */
package app.callbacks;

import android.view.View;

import app.account.TransactionPicker;

public final class KeypadClickListener implements View.OnClickListener {
    public final int action;
    public final TransactionPicker picker;

    public KeypadClickListener(TransactionPicker picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                picker.showAccountDialog(false, false, false);
                return;
            case 1:
                picker.showAccountDialog(false, true, false);
                return;
            default:
                picker.showAccountDialog(false, false, true);
                return;
        }
    }
}

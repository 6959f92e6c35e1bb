/*
 * Closes the dialog it was given when the attached view is clicked. Nothing else is read or
 * written.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Every action only dismisses the dialog. Action 1 is the backup screen's restore Cancel, and the
 * value only tells the callers apart.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;

    public CloseDialogClickListener(Dialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A null dialog throws NullPointerException on the dismiss below, whichever action is set.
        Dialog dialog = this.dialog;
        // All listed cases and the default run the same dismiss. Adding or renumbering an action
        // therefore changes nothing, and a new behavior needs its own branch.
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }

    }
}

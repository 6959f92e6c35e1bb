/*
 * Picks an action by mode when a button on a TransactionPicker bottom sheet is tapped. Mode 3, the
 * default branch and mode 0 click cardSecond, cardFirst or cardThird on the activity's binding.
 * They then post a DialogDismissRunnable to the main looper for 150 ms later, which closes the
 * sheet and opens the next picker. Modes 1 and 2 close the sheet at once, start
 * EditAccountActivity and finish the picker's activity.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditAccountActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionPicker owner;
    public final BottomSheetDialog dialog;

    public AccountClickListener(TransactionPicker owner, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TransactionPicker picker;
        // Each card mode pairs with one DialogDismissRunnable mode: 0 posts mode 2 (the account
        // dialog), 3 posts mode 0, and any value not listed posts mode 1 (the category dialogs).
        // DialogActionRunnable wires modes 3, 4 and 0.
        switch (mode) {
            case 0: {
                picker = owner;
                picker.activity.binding.cardThird.callOnClick();
                // The card click runs first. The sheet is dismissed only 150 ms later, inside the
                // posted runnable, so it stays on screen until then.
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(picker, dialog, 2), 150L);
                break;
            }
            case 1: {
                picker = owner;
                // The sheet is dismissed before finish() so it is not left showing over an
                // activity that is closing.
                dialog.dismiss();
                Context context = picker.context;
                context.startActivity(new Intent(context, EditAccountActivity.class));
                picker.activity.finish();
                break;
            }
            case 2: {
                picker = owner;
                dialog.dismiss();
                Context context = picker.context;
                context.startActivity(new Intent(context, EditAccountActivity.class));
                picker.activity.finish();
                break;
            }
            case 3: {
                picker = owner;
                picker.activity.binding.cardSecond.callOnClick();
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(picker, dialog, 0), 150L);
                break;
            }
            default: {
                picker = owner;
                picker.activity.binding.cardFirst.callOnClick();
                new Handler(Looper.getMainLooper()).postDelayed(new DialogDismissRunnable(picker, dialog, 1), 150L);
                break;
            }
        }
    }
}

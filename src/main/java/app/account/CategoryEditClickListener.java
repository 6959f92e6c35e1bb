/*
 * Closes a category bottom sheet, opens EditCategoryActivity with a "type" extra of "expense" or
 * "income", and finishes the picker's activity. Both switch branches run identical steps, so the
 * mode value does not change the outcome; only isExpense does.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditCategoryActivity;

public final class CategoryEditClickListener implements View.OnClickListener {
    public final TransactionPicker owner;
    public final BottomSheetDialog dialog;
    public final boolean isExpense;
    public final int mode;

    public CategoryEditClickListener(TransactionPicker owner, BottomSheetDialog dialog, boolean isExpense, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
        this.isExpense = isExpense;
    }

    @Override
    public final void onClick(View v) {
        TransactionPicker picker;
        switch (mode) {
            case 0: {
                picker = owner;
                // The sheet is dismissed before finish() so it is not left showing over an
                // activity that is closing.
                dialog.dismiss();
                String str;
                // isExpense alone picks the extra, and false always sends "income".
                if (isExpense) {
                    str = "expense";
                } else {
                    str = "income";
                }
                Context context = picker.context;
                Intent intent = new Intent(context, EditCategoryActivity.class);
                intent.putExtra("type", str);
                // The new screen is started from the picker's context before finish(), so the
                // order is: start the next activity, then close this one.
                context.startActivity(intent);
                picker.activity.finish();
                break;
            }
            default: {
                picker = owner;
                dialog.dismiss();
                String str;
                if (isExpense) {
                    str = "expense";
                } else {
                    str = "income";
                }
                Context context = picker.context;
                Intent intent = new Intent(context, EditCategoryActivity.class);
                intent.putExtra("type", str);
                context.startActivity(intent);
                picker.activity.finish();
                break;
            }
        }
    }
}

/*
 * Click handler for a bottom-sheet dialog from a TransactionEditTask. It closes the dialog, opens
 * EditCategoryActivity for the chosen category type and finishes the task's activity, and both
 * kinds run the same steps.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditCategoryActivity;

public final class CategoryDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Selects the 'type' extra: true sends "expense" and false sends "income".
     */
    public final boolean isExpense;
    public final BottomSheetDialog dialog;
    public final TransactionEditTask owner;

    public CategoryDialogClickListener(TransactionEditTask owner, BottomSheetDialog dialog, boolean isExpense, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.isExpense = isExpense;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransactionEditTask subCategoryTask = this.owner;
                // getClass() throws NullPointerException when owner is null, before the dialog is
                // dismissed.
                subCategoryTask.getClass();
                this.dialog.dismiss();
                String subCategoryType = this.isExpense ? "expense" : "income";
                Context subCategoryContext = subCategoryTask.context;
                // The type extra is the only input passed, so for isExpense false the editor
                // starts with type "income".
                subCategoryContext.startActivity(new Intent(subCategoryContext, EditCategoryActivity.class).putExtra("type", subCategoryType));
                // Finishing after startActivity removes this screen from the back stack, so
                // returning from the category editor skips it.
                subCategoryTask.activity.finish();
                return;
            default:
                TransactionEditTask categoryTask = this.owner;
                categoryTask.getClass();
                this.dialog.dismiss();
                String categoryType = this.isExpense ? "expense" : "income";
                Context categoryContext = categoryTask.context;
                categoryContext.startActivity(new Intent(categoryContext, EditCategoryActivity.class).putExtra("type", categoryType));
                categoryTask.activity.finish();
                return;
        }
    }
}

/*
 * Shows the same pair of dialogs as the sub-account task, but for a sub-category: mode 0 builds a
 * details dialog with the sub-category's name and close and action buttons, and every other mode
 * builds an edit dialog with the name filled in and the save button tinted in the loader's colour.
 * Both reuse the sub-account layouts, so the only differences are the item type and the integer
 * last argument passed to each listener. Clicks pass the loader, dialog and sub-category on to
 * those listeners.
 */
package app.account;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.ActionClickListener;
import app.callbacks.CloseDialogClickListener;
import app.model.ChoiceItem;
import money.manager.budget.flivion.R;

public final class SubCategoryDialogTask implements Runnable {
    public final int mode;
    public final SubItemLoader loader;
    public final ChoiceItem subCategory;

    public SubCategoryDialogTask(SubItemLoader loader, ChoiceItem subCategory, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.subCategory = subCategory;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SubItemLoader owner = this.loader;
                ChoiceItem subCategory = this.subCategory;
                Dialog dialog = new Dialog(owner.context);
                dialog.setContentView(2131558494);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                TextView titleView = dialog.findViewById(R.id.title);
                titleView.setText(subCategory.name);
                // Close gets 7 and action gets 6 as last arguments here; the sub-account dialog
                // passes 6 and 4.
                dialog.findViewById(2131361978).setOnClickListener(new CloseDialogClickListener(dialog, 7));
                dialog.findViewById(2131362047).setOnClickListener(new ActionClickListener(owner, dialog, subCategory, 6));
                dialog.show();
                return;
            }
            default: {
                SubItemLoader owner = this.loader;
                ChoiceItem subCategory = this.subCategory;
                Dialog dialog = new Dialog(owner.context);
                dialog.setContentView(2131558495);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.save_button).setBackgroundTintList(ColorStateList.valueOf(owner.color));
                TextInputEditText nameInput = dialog.findViewById(2131362267);
                nameInput.setText(subCategory.name);
                // The save listener receives the text field itself rather than its text, so it
                // reads whatever is typed when the button is clicked; its last argument is 3 here
                // and 2 for sub-accounts.
                dialog.findViewById(R.id.save_button).setOnClickListener(new EditSaveClickListener(owner, nameInput, subCategory, dialog, 3));
                dialog.show();
            }
        }
    }
}

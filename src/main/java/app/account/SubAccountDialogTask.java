/*
 * Shows one of two dialogs for a sub-account when run: mode 0 shows a details dialog titled with
 * its name, with close and action buttons, and any other mode shows an edit dialog with the name
 * field filled in and the save button tinted in the loader's colour. Both dialogs can be
 * cancelled, fill the screen width and wrap their height over a transparent background. The
 * loader, dialog and sub-account are passed to the click listeners, which do the closing, action
 * and saving.
 */
package app.account;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.ActionClickListener;
import app.callbacks.CloseDialogClickListener;
import app.model.SelectableItem;
import money.manager.budget.flivion.R;

public final class SubAccountDialogTask implements Runnable {
    public final int mode;
    public final SubItemLoader loader;
    public final SelectableItem subAccount;

    public SubAccountDialogTask(SubItemLoader loader, SelectableItem subAccount, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.subAccount = subAccount;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SubItemLoader owner = this.loader;
                SelectableItem subAccount = this.subAccount;
                Dialog dialog = new Dialog(owner.context);
                dialog.setContentView(2131558494);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                TextView titleView = dialog.findViewById(R.id.title);
                titleView.setText(subAccount.name);
                // The sub-category details dialog uses the same layout, so only the listeners'
                // last arguments, 6 and 4 here, tell the two apart.
                dialog.findViewById(2131361978).setOnClickListener(new CloseDialogClickListener(dialog, 6));
                dialog.findViewById(2131362047).setOnClickListener(new ActionClickListener(owner, dialog, subAccount, 4));
                dialog.show();
                return;
            }
            default: {
                SubItemLoader owner = this.loader;
                SelectableItem subAccount = this.subAccount;
                Dialog dialog = new Dialog(owner.context);
                dialog.setContentView(2131558495);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                // ColorStateList.valueOf turns the loader's int colour into a single-colour tint;
                // color is read when this runs, so it must be set on the loader beforehand.
                dialog.findViewById(R.id.save_button).setBackgroundTintList(ColorStateList.valueOf(owner.color));
                TextInputEditText nameInput = dialog.findViewById(2131362267);
                nameInput.setText(subAccount.name);
                dialog.findViewById(R.id.save_button).setOnClickListener(new EditSaveClickListener(owner, nameInput, subAccount, dialog, 2));
                dialog.show();
            }
        }
    }
}

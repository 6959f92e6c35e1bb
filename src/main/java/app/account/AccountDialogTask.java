/*
 * Builds and shows one of two account dialogs, picked by mode: modes 0 and 1 open an edit bottom
 * sheet filled in from the account, and any other mode opens a delete-confirmation dialog. It
 * creates and shows views, so it must run on the main thread, and it takes its Context from the
 * DataLoader owner. The edit sheet passes its mode on to AnimatedClickListener for the title and
 * to AccountSaveListener for the save button. The two edit modes differ only in what those
 * listeners do with that mode.
 */
package app.account;

import app.callbacks.ActionClickListener;
import app.callbacks.CloseDialogClickListener;
import app.model.Account;
import money.manager.budget.flivion.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountDialogTask implements Runnable {

    public final Account account;
    public final int iconRes;
    /**
     * 0 or 1 selects the edit sheet and any other value selects the delete dialog; the
     * three-argument constructor fixes it at 2.
     */
    public final int mode;
    public final DataLoader owner;

    /**
     * Takes iconRes before account, the reverse of the three-argument constructor; the types
     * differ, so a swapped call fails to compile instead of mixing them up.
     */
    public AccountDialogTask(DataLoader owner, int iconRes, Account account, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.iconRes = iconRes;
        this.account = account;
    }

    /**
     * Shortcut for the delete dialog: mode 2 falls through to the default branch of run.
     */
    public AccountDialogTask(DataLoader owner, Account account, int iconRes) {
        this.mode = 2;
        this.owner = owner;
        this.account = account;
        this.iconRes = iconRes;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final DataLoader loader = this.owner;
                // Throws NullPointerException here if owner is null, before any view is built.
                loader.getClass();

                final Context context = loader.context;
                final BottomSheetDialog dialog = new BottomSheetDialog(context);
                // Both edit modes inflate the same layout and look up the same ids, so the layout
                // must keep every one of these views.
                dialog.setContentView(2131558459);
                final TextView title = dialog.findViewById(2131361994);
                final Button saveButton = dialog.findViewById(R.id.save_button);
                final ImageView icon = dialog.findViewById(2131362142);
                final TextInputEditText nameInput = dialog.findViewById(2131362267);
                final TextInputEditText budgetInput = dialog.findViewById(2131361929);
                icon.setImageResource(this.iconRes);
                // One color resource drives the circle background and the title text, and the save
                // button tint uses the same resource as a state list.
                final int color = ContextCompat.getColor(context, 2131100460);
                // The edit sheet hides this view of the shared layout.
                dialog.findViewById(2131361930).setVisibility(View.GONE);
                ((CircleImageView) dialog.findViewById(2131362140)).setImageDrawable(new ColorDrawable(color));
                title.setTextColor(color);
                saveButton.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100460));
                final Account account = this.account;
                // Pre-filling both inputs makes the sheet edit the existing account; the budget
                // appears in its String.valueOf form.
                nameInput.setText(account.name);
                budgetInput.setText(String.valueOf(account.monthlyBudget));
                // Tapping the title animates it and, 100 ms later, calls showAccountIcon for this
                // account, icon and color.
                title.setOnClickListener(new AnimatedClickListener(loader, account, icon, color, 0));
                // The save listener gets both inputs, the button, the account, the dialog and this
                // mode; it decides what is saved.
                saveButton.setOnClickListener(new AccountSaveListener(loader, nameInput, saveButton, account, budgetInput, dialog, 0));
                dialog.show();
                return;
            }
            case 1: {
                // mode = 1
                final DataLoader loader = this.owner;
                loader.getClass();

                final Context context = loader.context;
                final BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(2131558459);
                final TextView title = dialog.findViewById(2131361994);
                final Button saveButton = dialog.findViewById(R.id.save_button);
                final ImageView icon = dialog.findViewById(2131362142);
                final TextInputEditText nameInput = dialog.findViewById(2131362267);
                final TextInputEditText budgetInput = dialog.findViewById(2131361929);
                icon.setImageResource(this.iconRes);
                final int color = ContextCompat.getColor(context, 2131100460);
                dialog.findViewById(2131361930).setVisibility(View.GONE);
                ((CircleImageView) dialog.findViewById(2131362140)).setImageDrawable(new ColorDrawable(color));
                title.setTextColor(color);
                saveButton.setBackgroundTintList(ContextCompat.getColorStateList(context, 2131100460));
                final Account account = this.account;
                nameInput.setText(account.name);
                budgetInput.setText(String.valueOf(account.monthlyBudget));
                // Same wiring as mode 0; the only difference is that 1 is passed to both
                // listeners.
                title.setOnClickListener(new AnimatedClickListener(loader, account, icon, color, 1));
                saveButton.setOnClickListener(new AccountSaveListener(loader, nameInput, saveButton, account, budgetInput, dialog, 1));
                dialog.show();
                return;
            }
            default: {
                //  mode = 2
                final DataLoader loader = this.owner;
                loader.getClass();

                Context context = loader.context;
                // A plain Dialog, not a bottom sheet: transparent window background, with -1 and
                // -2 giving MATCH_PARENT width and WRAP_CONTENT height.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(2131558493);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                final TextView nameView = dialog.findViewById(R.id.title);
                final ImageView icon = dialog.findViewById(2131362142);
                final TextView deleteMessage = dialog.findViewById(2131362131);
                final TextView description = dialog.findViewById(2131362050);
                deleteMessage.setText("Do you want to delete this account?");
                description.setText("If you delete this account, all transaction details related to this account will be deleted. You can rename it instead of deleting it.");
                final TextView countView = dialog.findViewById(2131362449);
                final Account account = this.account;
                nameView.setText(account.name);
                // For example, an account with 3 sub accounts shows "Sub Accounts (3)";
                // subAccounts must not be null.
                countView.setText("Sub Accounts (" + account.subAccounts.size() + ")");
                icon.setImageResource(this.iconRes);
                ((CircleImageView) dialog.findViewById(2131362140)).setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, 2131100460)));
                dialog.findViewById(2131361978).setOnClickListener(new CloseDialogClickListener(dialog, 4));
                // The delete action goes through ActionClickListener with code 1, which receives
                // the loader, the dialog and the account.
                dialog.findViewById(2131362047).setOnClickListener(new ActionClickListener(loader, dialog, account, 1));
                dialog.show();
            }
        }
    }
}

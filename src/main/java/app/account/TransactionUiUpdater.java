/*
 * Runs on the main thread for the transaction screen driven by a TransactionEditTask. Kind 0
 * copies the loaded draft into the ViewTransactionActivity form and picks the entry layout or the
 * transfer layout from the task's type. Kinds 1 and 2 report a successful edit, raise four refresh
 * flags on MainActivity and close the screen, and any other kind reports a deletion and closes the
 * screen. Kind 0 reads only activity.draft, which must already be filled when it runs.
 */
package app.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class TransactionUiUpdater implements Runnable {
    public final int kind;
    /**
     * Supplies the type, the context for Glide and the toasts, and the activity whose views are
     * written and which is finished.
     */
    public final TransactionEditTask host;

    public TransactionUiUpdater(TransactionEditTask host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        String photoUrl;
        RequestManager requestManager;
        RequestBuilder<Drawable> request;
        switch (this.kind) {
            case 0:
                TransactionEditTask task = this.host;
                String type = task.type;
                // type must not be null, or equals throws NullPointerException, and "income" and
                // "expense" share one layout.
                boolean isIncome = type.equals("income");
                Context context = task.context;
                ViewTransactionActivity activity = task.activity;
                // The entry layout keeps its visibility, and only its fields and the category and
                // account icons are filled.
                if (isIncome || type.equals("expense")) {
                    activity.binding.categoryInput.setText(activity.draft.categoryName);
                    activity.binding.subCategoryInput.setText(activity.draft.subCategoryName);
                    activity.binding.accountInput.setText(activity.draft.accountName);
                    activity.binding.subAccountInput.setText(activity.draft.subAccountName);
                    // String.valueOf shows the raw amount, not the amountFormat text used on the
                    // report screens.
                    activity.binding.amountInput.setText(String.valueOf(activity.draft.amount));
                    activity.binding.noteInput.setText(activity.draft.note);
                    activity.binding.categoryIcon.setImageResource(activity.draft.categoryIcon);
                    activity.binding.accountIcon.setImageResource(activity.draft.accountIcon);
                    // An empty photoUrl keeps the no-image placeholder. A null photoUrl throws
                    // NullPointerException at isEmpty.
                    if (!activity.draft.photoUrl.isEmpty()) {
                        activity.binding.addImageIcon.setVisibility(8);
                        // Glide loads the image into attachmentImage asynchronously, while the
                        // add-image icon is hidden and the image view is shown right away.
                        requestManager = Glide.with(context);
                        photoUrl = activity.draft.photoUrl;
                        requestManager.getClass();
                        request = requestManager.load(photoUrl);
                        request.into(activity.binding.attachmentImage);
                        activity.binding.attachmentImage.setVisibility(0);
                        return;
                    }
                    return;
                } else if (type.equals("transfer")) {
                    // Transfers swap layouts: entryLayout goes (8, GONE) and transferLayout
                    // appears (0, VISIBLE) before the from and to fields are filled.
                    activity.binding.entryLayout.setVisibility(8);
                    activity.binding.transferLayout.setVisibility(0);
                    activity.binding.fromSubAccountInput.setText(activity.draft.fromSubAccountName);
                    activity.binding.toSubAccountInput.setText(activity.draft.toSubAccountName);
                    activity.binding.fromAccountInput.setText(activity.draft.fromAccountName);
                    activity.binding.toAccountInput.setText(activity.draft.toAccountName);
                    activity.binding.amountInput.setText(String.valueOf(activity.draft.amount));
                    activity.binding.noteInput.setText(activity.draft.note);
                    activity.binding.toAccountIcon.setImageResource(activity.draft.toAccountIcon);
                    activity.binding.fromAccountIcon.setImageResource(activity.draft.fromAccountIcon);
                    // Same photo rule as the entry branch.
                    if (!activity.draft.photoUrl.isEmpty()) {
                        activity.binding.addImageIcon.setVisibility(8);
                        requestManager = Glide.with(context);
                        photoUrl = activity.draft.photoUrl;
                        requestManager.getClass();
                        request = requestManager.load(photoUrl);
                        request.into(activity.binding.attachmentImage);
                        activity.binding.attachmentImage.setVisibility(0);
                        return;
                    }
                    return;
                } else {
                    // Any other type leaves the form unfilled.
                    return;
                }
            case 1:
                TransactionEditTask editTask = this.host;
                editTask.getClass();
                // These are static fields on MainActivity, so they stay set after this activity
                // finishes, and all four are raised for every edit.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(editTask.context, "Transaction Edited Successfully!", Toast.LENGTH_SHORT).show();
                editTask.activity.finish();
                return;
            // Runs exactly the same steps as kind 1.
            case 2:
                TransactionEditTask transferEditTask = this.host;
                transferEditTask.getClass();
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(transferEditTask.context, "Transaction Edited Successfully!", Toast.LENGTH_SHORT).show();
                transferEditTask.activity.finish();
                return;
            // Deletion shows its own toast and sets none of the MainActivity flags.
            default:
                TransactionEditTask deleteTask = this.host;
                Toast.makeText(deleteTask.context, "Transaction Deleted Successfully!", Toast.LENGTH_SHORT).show();
                deleteTask.activity.finish();
                return;
        }
    }
}

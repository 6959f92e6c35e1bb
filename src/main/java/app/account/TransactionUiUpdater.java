package app.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Main-thread steps for the transaction screen. Kind 0 fills the fields, kinds 1 and 2 report an
 * edit, and any other kind reports a deletion.
 */
public final class TransactionUiUpdater implements Runnable {
    public final int kind;
    public final TransactionEditTask host;

    public TransactionUiUpdater(TransactionEditTask host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        String str;
        RequestManager requestManager;
        RequestBuilder<Drawable> load;
        switch (this.kind) {
            case 0:
                TransactionEditTask transactionEditTask = this.host;
                String string = transactionEditTask.type;
                // Income and expense share the entry layout, and "transfer" switches to the
                // transfer layout. Any other type leaves the screen untouched. The type match is
                // exact and case-sensitive.
                boolean equals = string.equals("income");
                Context context = transactionEditTask.context;
                ViewTransactionActivity viewTransactionActivity = transactionEditTask.activity;
                if (equals || string.equals("expense")) {
                    viewTransactionActivity.binding.addressInput.setText(viewTransactionActivity.dateModel.categoryName);
                    viewTransactionActivity.binding.jobTitleInput.setText(viewTransactionActivity.dateModel.subCategoryName);
                    viewTransactionActivity.binding.nameInput.setText(viewTransactionActivity.dateModel.accountName);
                    viewTransactionActivity.binding.confirmPasswordInput.setText(viewTransactionActivity.dateModel.subAccountName);
                    viewTransactionActivity.binding.phoneInput.setText(String.valueOf(viewTransactionActivity.dateModel.amount));
                    viewTransactionActivity.binding.titleEdit.setText(viewTransactionActivity.dateModel.note);
                    viewTransactionActivity.binding.cityIcon.setImageResource(viewTransactionActivity.dateModel.categoryIcon);
                    viewTransactionActivity.binding.nameClearIcon.setImageResource(viewTransactionActivity.dateModel.accountIcon);
                    // An empty photoUrl keeps the no-image placeholder. A null photoUrl throws
                    // NullPointerException at isEmpty.
                    if (!viewTransactionActivity.dateModel.photoUrl.isEmpty()) {
                        // The placeholder is hidden and receiptImage made visible only when a path
                        // exists. The image request uses the host task's context.
                        viewTransactionActivity.binding.addressIcon.setVisibility(8);
                        requestManager = Glide.with(context);
                        str = viewTransactionActivity.dateModel.photoUrl;
                        requestManager.getClass();
                        load = requestManager.load(str);
                        load.into(viewTransactionActivity.binding.photoImage);
                        viewTransactionActivity.binding.photoImage.setVisibility(0);
                        return;
                    }
                    return;
                } else if (string.equals("transfer")) {
                    // The entry layout is hidden (8) and the transfer layout shown (0) before the
                    // transfer fields are filled.
                    viewTransactionActivity.binding.sublayoutTop.setVisibility(8);
                    viewTransactionActivity.binding.sublayoutBottom.setVisibility(0);
                    viewTransactionActivity.binding.websiteInput.setText(viewTransactionActivity.dateModel.fromSubAccountName);
                    viewTransactionActivity.binding.companyInput.setText(viewTransactionActivity.dateModel.toSubAccountName);
                    viewTransactionActivity.binding.emailInput.setText(viewTransactionActivity.dateModel.fromAccountName);
                    viewTransactionActivity.binding.passwordInput.setText(viewTransactionActivity.dateModel.toAccountName);
                    viewTransactionActivity.binding.phoneInput.setText(String.valueOf(viewTransactionActivity.dateModel.amount));
                    viewTransactionActivity.binding.titleEdit.setText(viewTransactionActivity.dateModel.note);
                    viewTransactionActivity.binding.passwordIcon.setImageResource(viewTransactionActivity.dateModel.toAccountIcon);
                    viewTransactionActivity.binding.emailClearIcon.setImageResource(viewTransactionActivity.dateModel.fromAccountIcon);
                    if (!viewTransactionActivity.dateModel.photoUrl.isEmpty()) {
                        viewTransactionActivity.binding.addressIcon.setVisibility(8);
                        requestManager = Glide.with(context);
                        str = viewTransactionActivity.dateModel.photoUrl;
                        requestManager.getClass();
                        load = requestManager.load(str);
                        load.into(viewTransactionActivity.binding.photoImage);
                        viewTransactionActivity.binding.photoImage.setVisibility(0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                TransactionEditTask transactionEditTask2 = this.host;
                transactionEditTask2.getClass();
                // These flags ask MainActivity to refresh its income, expense and account data.
                // Kinds 1 and 2 are identical.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(transactionEditTask2.context, "Transaction Edited Successfully!", 0).show();
                transactionEditTask2.activity.finish();
                return;
            case 2:
                TransactionEditTask transactionEditTask3 = this.host;
                transactionEditTask3.getClass();
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(transactionEditTask3.context, "Transaction Edited Successfully!", 0).show();
                transactionEditTask3.activity.finish();
                return;
            default:
                // A deletion shows its own message and finishes without setting any of the refresh
                // flags.
                TransactionEditTask transactionEditTask4 = this.host;
                Toast.makeText(transactionEditTask4.context, "Transaction Deleted Successfully!", 0).show();
                transactionEditTask4.activity.finish();
                return;
        }
    }
}

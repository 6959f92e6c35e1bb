package app.account;

import android.app.Dialog;
import android.os.Handler;

import com.google.android.material.textfield.TextInputEditText;

import app.model.Account;
import app.model.CategoryItem;
import app.settings.PickerTask;

/**
 * Runnable whose four Object slots are cast according to kind. The caller must pass types that fit
 * the chosen kind, or a ClassCastException is thrown when it runs.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DetailController detailController = (DetailController) first;
                detailController.getClass();
                TextInputEditText editText = (TextInputEditText) second;
                Account account = (Account) third;
                // A trimmed "." or an empty field gives a budget of 0.0. Any other text goes to
                // Double.parseDouble, which throws NumberFormatException for non-numeric text
                // before the dialog is dismissed.
                account.monthlyBudget = (editText.getText().toString().trim().equals(".") || editText.getText().toString().isEmpty()) ? 0.0 : Double.parseDouble(editText.getText().toString().trim());
                detailController.database.updateAccount(account);
                ((Dialog) fourth).dismiss();
                // Posted after the dismiss, so the refresh runs on a later pass of this looper.
                new Handler().post(new PickerTask(detailController, 1));
                break;
            case 1:
                DetailController detailController2 = (DetailController) first;
                detailController2.getClass();
                TextInputEditText editText2 = (TextInputEditText) second;
                CategoryItem categoryItem = (CategoryItem) third;
                categoryItem.monthlyBudget = (editText2.getText().toString().trim().equals(".") || editText2.getText().toString().isEmpty()) ? 0.0 : Double.parseDouble(editText2.getText().toString().trim());
                detailController2.database.updateCategory(categoryItem);
                ((Dialog) fourth).dismiss();
                new Handler().post(new PickerTask(detailController2, 1));
                break;
        }
    }
}

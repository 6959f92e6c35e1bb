/*
 * Click handler for a dialog's save button, where mode picks what is saved. Modes 0 and 1 hand a
 * category or account budget update to a DeferredTask, posted 100 ms later on the click thread's
 * looper. Mode 2 and every higher mode rename a sub account or sub category. They require a
 * non-blank name, write it to the model, dismiss the dialog, update the matching SQLite row by id,
 * reload the list, raise MainActivity refresh flags and show a toast.
 */
package app.account;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.model.Account;
import app.model.CategoryItem;
import app.model.ChoiceItem;
import app.model.SelectableItem;
import money.manager.budget.flivion.MainActivity;

public final class EditSaveClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as Thread but cast per mode: DetailController for modes 0 and 1, SubItemLoader for
     * every other mode.
     */
    public final Thread owner;
    public final TextInputEditText nameInput;
    public final Object target;
    public final Dialog dialog;

    public EditSaveClickListener(Thread owner, TextInputEditText nameInput, Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.nameInput = nameInput;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DetailController detailController = (DetailController) owner;
                detailController.getClass();
                // The mapping crosses over: mode 0 uses DeferredTask kind 1 (category) and mode 1
                // uses kind 0 (account). Keep the two in step when adding modes.
                new Handler().postDelayed(new DeferredTask(detailController, nameInput, (CategoryItem) target, dialog, 1), 100L);
                break;
            case 1:
                DetailController accountController = (DetailController) owner;
                accountController.getClass();
                new Handler().postDelayed(new DeferredTask(accountController, nameInput, (Account) target, dialog, 0), 100L);
                break;
            case 2:
                SubItemLoader subItemLoader = (SubItemLoader) owner;
                subItemLoader.getClass();
                TextInputEditText accountNameInput = nameInput;
                // The blank check trims, but the stored name below is the untrimmed text, so "
                // Cash " is saved with its spaces. On a blank name the error is shown and the
                // dialog stays open.
                if (accountNameInput.getText().toString().trim().isEmpty()) {
                    accountNameInput.setError("Sub Account Name Is Required");
                    break;
                } else {
                    String accountName = accountNameInput.getText().toString();
                    SelectableItem selectableItem = (SelectableItem) target;
                    selectableItem.name = accountName;
                    dialog.dismiss();

                    SQLiteOpenHelper helper = subItemLoader.dbHelper;
                    helper.getClass();
                    // Only the accountName column changes. The row is matched by subAccountID,
                    // with the model's id bound as a string argument.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("accountName", selectableItem.name);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    String[] args = new String[1];
                    args[0] = String.valueOf(selectableItem.id);
                    db.update("SubAccounts", contentValues, "subAccountID =?", args);
                    // The database is closed after the single update. The next access opens it
                    // again through the helper.
                    db.close();

                    // The reload comes after the write, so the list shows the new name.
                    subItemLoader.loadSubItems();
                    // The same four static flags are raised in both rename branches.
                    MainActivity.refreshCategories = true;
                    MainActivity.restoreCompleted = true;
                    MainActivity.refreshIncome = true;
                    MainActivity.refreshAccounts = true;
                    Toast.makeText(subItemLoader.context, "Sub Account Edited!", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // Reached by mode 3 and by any other mode not matched above.
                SubItemLoader subCategoryLoader = (SubItemLoader) owner;
                subCategoryLoader.getClass();
                TextInputEditText categoryNameInput = nameInput;
                if (categoryNameInput.getText().toString().trim().isEmpty()) {
                    categoryNameInput.setError("Sub Category Name Is Required");
                    break;
                } else {
                    String categoryName = categoryNameInput.getText().toString();
                    ChoiceItem choiceItem = (ChoiceItem) target;
                    choiceItem.name = categoryName;
                    dialog.dismiss();

                    SQLiteOpenHelper helper2 = subCategoryLoader.dbHelper;
                    helper2.getClass();
                    ContentValues contentValues2 = new ContentValues();
                    // Mirrors the sub account branch, with the categoryName column and the
                    // SubCategories row matched by subCategoryID.
                    contentValues2.put("categoryName", choiceItem.name);
                    SQLiteDatabase db2 = helper2.getWritableDatabase();
                    String[] args2 = new String[1];
                    args2[0] = String.valueOf(choiceItem.id);
                    db2.update("SubCategories", contentValues2, "subCategoryID =?", args2);
                    db2.close();

                    subCategoryLoader.loadSubItems();
                    MainActivity.refreshCategories = true;
                    MainActivity.restoreCompleted = true;
                    MainActivity.refreshIncome = true;
                    MainActivity.refreshAccounts = true;
                    Toast.makeText(subCategoryLoader.context, "Sub Category Edited!", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}

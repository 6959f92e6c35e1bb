/*
 * Handles button clicks from confirmation and input dialogs, using kind to pick the action. Most
 * kinds change the budget database by deleting an account, category, sub-account or sub-category
 * along with the rows that depend on it, or by inserting a new sub-account or sub-category. Kind 0
 * only animates a button and then hands off to a delayed DispatchRunnable. After each database
 * change the owner reloads its list and static MainActivity flags are raised so other screens
 * reload. The owner and target must be the types that the chosen kind casts them to, or the click
 * throws ClassCastException.
 */
package app.callbacks;

import money.manager.budget.flivion.R;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.account.DataLoader;
import app.account.SubItemLoader;
import app.budget.storage.BudgetDatabase;
import app.model.Account;
import app.model.CategoryItem;
import app.model.ChoiceItem;
import app.model.SelectableItem;
import app.tasks.DispatchRunnable;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.EditSubAccountActivity;
import money.manager.budget.flivion.EditSubCategoryActivity;
import money.manager.budget.flivion.MainActivity;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * 0 is the backup button, 1 deletes an account, 2 deletes a category, 3 adds a sub-account, 4
     * deletes a sub-account, 5 adds a sub-category, and any other value falls to the default
     * branch, which deletes a sub-category.
     */
    public final int kind;

    /**
     * Cast per kind: a BackupActivity for 0, a DataLoader for 1 and 2, and a SubItemLoader for all
     * other kinds.
     */
    public final Object owner;

    /**
     * Cast per kind: a TextView for 0, an Account for 1, a CategoryItem for 2, a TextInputEditText
     * for 3 and 5, a SelectableItem for 4 and a ChoiceItem for the default branch.
     */
    public final Object target;

    /**
     * Delete branches dismiss it before any database work. Add branches dismiss it only after the
     * name is accepted. Kind 0 passes it on to the DispatchRunnable.
     */
    public final Dialog dialog;

    public ActionClickListener(final Object owner, final TextView target, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                final SubItemLoader subItemLoader = (SubItemLoader) owner;
                // getClass() does not change the result, but it throws NullPointerException here
                // when owner is null, before any row is touched.
                subItemLoader.getClass();
                dialog.dismiss();
                final BudgetDatabase dbHelper = subItemLoader.dbHelper;
                final int subAccountID = ((SelectableItem) this.target).id;
                final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Recurring rows that reference the sub-account are removed before the sub-account
                // row itself. The writable handle is closed before a readable one is opened.
                writableDatabase.delete("Recurring", "subAccountID =?", new String[] { String.valueOf(subAccountID) });
                writableDatabase.delete("SubAccounts", "subAccountID =?", new String[] { String.valueOf(subAccountID) });
                writableDatabase.close();
                final SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                // Matching transactions are removed one by one through deleteTransaction instead
                // of in a bulk delete. Each call gets columns 1 (as long), 10, 11, 12 and 0 by
                // position, so the column order of Transactions must keep matching these indexes.
                final Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Transactions WHERE subAccountID = " + subAccountID, null);
                while (cursor.moveToNext()) {
                    dbHelper.deleteTransaction(cursor.getLong(1), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(0));
                }
                cursor.close();
                readableDatabase.close();
                // The list is reloaded only after both database handles are closed, so it reads
                // the state after the delete.
                subItemLoader.loadSubItems();
                // These static flags are raised so other screens rebuild their totals and lists
                // from the changed data.
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.restoreCompleted = true;
                MainActivity.refreshAccounts = true;
                MainActivity.refreshCategories = true;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(subItemLoader.context, "Sub Account Deleted!", 0).show();
                break;
            }
            case 5: {
                final SubItemLoader subItemLoader = (SubItemLoader) owner;
                subItemLoader.getClass();
                final TextInputEditText nameInput = (TextInputEditText) target;
                // The name is trimmed only for this check, so a name of nothing but spaces is
                // rejected. In that case the dialog stays open and shows the error.
                if (nameInput.getText().toString().trim().isEmpty()) {
                    nameInput.setError("Sub Category Name Is Required");
                    break;
                }
                dialog.dismiss();
                // owner's activity must be an EditSubCategoryActivity, because its categoryId
                // becomes the parent of the new row.
                final int categoryID = ((EditSubCategoryActivity) subItemLoader.activity).categoryId;
                // The name is stored untrimmed, so " Food " keeps both of its spaces.
                final String name = nameInput.getText().toString();
                final BudgetDatabase dbHelper = subItemLoader.dbHelper;
                final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                final ContentValues contentValues = new ContentValues();
                contentValues.put("categoryID", categoryID);
                contentValues.put("categoryName", name);
                // No check for an existing row with the same name is made here, so adding one name
                // twice inserts it twice.
                writableDatabase.insert("SubCategories", null, contentValues);
                writableDatabase.close();
                subItemLoader.loadSubItems();
                // An add only raises refreshCategories. No transactions change, so the income,
                // expense and account flags stay as they were.
                MainActivity.refreshCategories = true;
                Toast.makeText(subItemLoader.context, "Sub Category Added!", 0).show();
                break;
            }
            default: {
                final SubItemLoader subItemLoader = (SubItemLoader) owner;
                subItemLoader.getClass();
                dialog.dismiss();
                final BudgetDatabase dbHelper = subItemLoader.dbHelper;
                final int subCategoryID = ((ChoiceItem) this.target).id;
                final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // Same cascade as the sub-account delete: Recurring rows first, then the
                // SubCategories row, then each transaction through deleteTransaction.
                writableDatabase.delete("Recurring", "subCategoryID =?", new String[] { String.valueOf(subCategoryID) });
                writableDatabase.delete("SubCategories", "subCategoryID =?", new String[] { String.valueOf(subCategoryID) });
                writableDatabase.close();
                final SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                final Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Transactions WHERE subCategoryID = " + subCategoryID, null);
                while (cursor.moveToNext()) {
                    dbHelper.deleteTransaction(cursor.getLong(1), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(0));
                }
                cursor.close();
                readableDatabase.close();
                subItemLoader.loadSubItems();
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.restoreCompleted = true;
                MainActivity.refreshAccounts = true;
                MainActivity.refreshCategories = true;
                Toast.makeText(subItemLoader.context, "Sub Category Deleted!", 0).show();
                break;
            }
            case 3: {
                final SubItemLoader subItemLoader = (SubItemLoader) owner;
                subItemLoader.getClass();
                final TextInputEditText nameInput = (TextInputEditText) target;
                if (nameInput.getText().toString().trim().isEmpty()) {
                    nameInput.setError("Sub Account Name Is Required");
                    break;
                }
                dialog.dismiss();
                // owner's activity must be an EditSubAccountActivity here. Its accountId is the
                // parent account of the new row.
                final int accountID = ((EditSubAccountActivity) subItemLoader.activity).accountId;
                final String name = nameInput.getText().toString();
                final BudgetDatabase dbHelper = subItemLoader.dbHelper;
                final SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                final ContentValues contentValues = new ContentValues();
                contentValues.put("accountID", accountID);
                contentValues.put("accountName", name);
                writableDatabase.insert("SubAccounts", null, contentValues);
                writableDatabase.close();
                subItemLoader.loadSubItems();
                MainActivity.refreshCategories = true;
                Toast.makeText(subItemLoader.context, "Sub Account Added!", 0).show();
                break;
            }
            case 2: {
                final DataLoader dataLoader = (DataLoader) owner;
                dataLoader.getClass();
                dialog.dismiss();
                final int categoryID = ((CategoryItem) this.target).id;
                final BudgetDatabase database = dataLoader.database;
                final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                // Order is Recurring, then the child SubCategories, then the Categories row
                // itself. Transactions are handled afterwards through a separate readable handle.
                writableDatabase.delete("Recurring", "categoryID =?", new String[] { String.valueOf(categoryID) });
                writableDatabase.delete("SubCategories", "categoryID =?", new String[] { String.valueOf(categoryID) });
                writableDatabase.delete("Categories", "categoryID =?", new String[] { String.valueOf(categoryID) });
                writableDatabase.close();
                final SQLiteDatabase readableDatabase = database.getReadableDatabase();
                final Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Transactions WHERE categoryID = " + categoryID, null);
                while (cursor.moveToNext()) {
                    database.deleteTransaction(cursor.getLong(1), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(0));
                }
                cursor.close();
                readableDatabase.close();
                // DataLoader rebuilds its own list with loadList, while SubItemLoader uses
                // loadSubItems.
                dataLoader.loadList();
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.restoreCompleted = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(dataLoader.context, "Category Deleted!", 0).show();
                break;
            }
            case 1: {
                final DataLoader dataLoader = (DataLoader) owner;
                dataLoader.getClass();
                dialog.dismiss();
                final int accountID = ((Account) this.target).id;
                final BudgetDatabase database = dataLoader.database;
                final SQLiteDatabase writableDatabase = database.getWritableDatabase();
                // Same cascade as the category delete, keyed on accountID, covering Recurring,
                // SubAccounts and Accounts.
                writableDatabase.delete("Recurring", "accountID =?", new String[] { String.valueOf(accountID) });
                writableDatabase.delete("SubAccounts", "accountID =?", new String[] { String.valueOf(accountID) });
                writableDatabase.delete("Accounts", "accountID =?", new String[] { String.valueOf(accountID) });
                writableDatabase.close();
                final SQLiteDatabase readableDatabase = database.getReadableDatabase();
                final Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Transactions WHERE accountID = " + accountID, null);
                while (cursor.moveToNext()) {
                    database.deleteTransaction(cursor.getLong(1), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(0));
                }
                cursor.close();
                readableDatabase.close();
                dataLoader.loadList();
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.restoreCompleted = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(dataLoader.context, "Account Deleted!", 0).show();
                break;
            }
            case 0: {
                final BackupActivity backupActivity = (BackupActivity) owner;
                // The animation plays on the tapped TextView. The real work is posted 100 ms later
                // on a Handler bound to this thread's looper, which gives the animation time to
                // start first.
                final Animation loadAnimation = AnimationUtils.loadAnimation(backupActivity.activity, R.anim.button_animation);
                ((TextView) target).startAnimation(loadAnimation);
                new Handler().postDelayed(new DispatchRunnable(2, backupActivity, dialog), 100L);
            }
        }
    }

    /**
     * Second constructor that takes its arguments in the order owner, dialog, target, kind. It
     * fills the same four fields.
     */
    public ActionClickListener(final Thread owner, final Dialog dialog, final Object target, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.target = target;
    }
}

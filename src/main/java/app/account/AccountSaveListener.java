/*
 * Handles the save tap in an account bottom sheet. A non-blank name is required; the name and a
 * parsed monthly budget are then written into the held Account. Mode 0 inserts that account as a
 * new Accounts row, and any other mode passes it to BudgetDatabase.updateAccount. Either way the
 * EditAccountActivity list is cleared, its loading indicator is shown, the DataLoader reloads the
 * accounts and the dialog closes.
 */
package app.account;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.Account;
import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.MainActivity;

public final class AccountSaveListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick: 0 inserts a new row, and every other value updates the
     * existing account.
     */
    public final int mode;
    public final DataLoader                                                              loader;
    public final com.google.android.material.textfield.TextInputEditText                 nameInput;
    public final Button                                                                  saveButton;
    public final Account                                                                 account;
    public final TextInputEditText                                                       budgetInput;
    public final BottomSheetDialog                                                                    dialog;
    /**
     * References are stored as given. onClick changes the Account in place, so any other holder of
     * that object sees the new name and budget.
     */
    public AccountSaveListener(DataLoader loader, TextInputEditText nameInput, Button saveButton, Account account, TextInputEditText budgetInput, BottomSheetDialog dialog, int mode)
    {
        this.mode = mode;
        this.loader      = loader;
        this.nameInput   = nameInput;
        this.saveButton  = saveButton;
        this.account     = account;
        this.budgetInput = budgetInput;
        this.dialog      = dialog;
    }

    @Override
    public void onClick(View v)
    {
        switch(this.mode)
        {
            case 0 :

                DataLoader loader = this.loader;

                // getClass throws NullPointerException when the loader is null, so a missing
                // loader fails here before any input is read.
                loader.getClass();

                TextInputEditText       nameInput  = this.nameInput;
                String                  inputText  = nameInput.getText().toString();

                // A blank or whitespace-only name sets the field error and saves nothing. The
                // button stays visible and the dialog stays open for another try.
                if(inputText.trim().isEmpty())
                {
                    nameInput.setError("Category Name is required!");
                }
                else
                {
                    Button saveButton = this.saveButton;

                    // The button is hidden only once the name is valid, so it cannot start a
                    // second insert while this one runs.
                    saveButton.setVisibility(View.GONE);

                    Account account   = this.account;

                    account.name        = inputText;

                    TextInputEditText budgetInput = this.budgetInput;

                    // Empty text and a lone "." both give 0.0. Otherwise the trimmed text is
                    // parsed, e.g. " 12.5 " gives 12.5. Text that is not a number, such as
                    // "1.2.3", makes parseDouble throw NumberFormatException.
                    account.monthlyBudget = budgetInput.getText().toString().trim().isEmpty() || budgetInput.getText().toString().trim().equals(".") ? 0.0d : Double.parseDouble(budgetInput.getText().toString().trim());

                    SQLiteDatabase     db = loader.database.getWritableDatabase();
                    ContentValues          values  = new ContentValues();

                    // profileID, iconPosition and dailyBudget come from the Account as it was
                    // handed in; this dialog changes only the name and the monthly budget.
                    values.put("profileID",      account.profileId);
                    values.put("accountName",    account.name);
                    values.put("iconPosition",   account.iconPosition);
                    values.put("monthlyBudget",  account.monthlyBudget);
                    values.put("dailyBudget",    account.dailyBudget);

                    db.insert("Accounts", null, values);
                    db.close();

                    // The cast holds only for a loader built with the EditAccountActivity
                    // constructor; any other target throws ClassCastException.
                    EditAccountActivity target = (EditAccountActivity) loader.target;

                    // Dropping the adapter and showing the indicator blanks the old list. The
                    // indicator stays until loadList posts the new adapter, or DispatchTask 18
                    // when no accounts are found.
                    target.binding.recyclerView.setAdapter(null);
                    target.binding.loadingIndicator.setVisibility(View.VISIBLE);

                    // loadList runs on this click's thread, not through start(), so the query
                    // itself happens here and only the result is posted to the main looper.
                    loader.loadList();

                    BottomSheetDialog dialog = this.dialog;

                    dialog.dismiss();
                }

                break;

            default :

                DataLoader updateLoader = this.loader;

                updateLoader.getClass();

                TextInputEditText       inputName = this.nameInput;
                String                  name       = inputName.getText().toString();

                if(name.trim().isEmpty())
                {
                    inputName.setError("Category Name is required!");
                }
                else
                {
                    Button saveButton1      = this.saveButton;

                    saveButton1.setVisibility(View.GONE);

                    Account account1 = this.account;

                    account1.name        = name;

                    TextInputEditText budgetInput1 = this.budgetInput;

                    account1.monthlyBudget = budgetInput1.getText().toString().trim().isEmpty() || budgetInput1.getText().toString().trim().equals(".") ? 0.0d : Double.parseDouble(budgetInput1.getText().toString().trim());

                    updateLoader.database.updateAccount(account1);

                    EditAccountActivity target1 = (EditAccountActivity) updateLoader.target;
                    target1.binding.recyclerView.setAdapter(null);
                    target1.binding.loadingIndicator.setVisibility(View.VISIBLE);

                    updateLoader.loadList();

                    // These static MainActivity flags are set only after an update; the insert
                    // branch leaves them unchanged.
                    MainActivity.refreshIncome   = true;
                    MainActivity.refreshExpense  = true;
                    MainActivity.restoreCompleted  = true;
                    MainActivity.refreshAccounts = true;

                    BottomSheetDialog dialog1 = this.dialog;

                    dialog1.dismiss();
                }

                break;
        }
    }
}

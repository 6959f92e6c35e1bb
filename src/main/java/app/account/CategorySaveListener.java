/*
 * Handles the save tap in a category bottom sheet, with the mode mapping reversed from the account
 * listener. Mode 0 passes the edited CategoryItem to BudgetDatabase.updateCategory and raises four
 * static MainActivity refresh flags; any other mode inserts it as a new Categories row. Both
 * branches first require a non-blank name and copy the name and parsed monthly budget into the
 * held item. They then clear the EditCategoryActivity list, show its loading indicator, reload
 * through the DataLoader and dismiss the dialog.
 */
package app.account;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.model.CategoryItem;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.MainActivity;

public final class CategorySaveListener implements View.OnClickListener
{
    /**
     * 0 selects the update branch; any other value selects the insert branch.
     */
    public final int mode;
    public final DataLoader                                                              loader;
    public final com.google.android.material.textfield.TextInputEditText                 nameInput;
    public final Button                                                                  saveButton;
    public final CategoryItem                                                            category;
    public final TextInputEditText                                                       budgetInput;
    public final BottomSheetDialog                                                                    dialog;
    public CategorySaveListener(DataLoader loader, TextInputEditText nameInput, Button saveButton, CategoryItem category, TextInputEditText budgetInput, BottomSheetDialog dialog, int mode)
    {
        this.mode = mode;
        this.loader      = loader;
        this.nameInput   = nameInput;
        this.saveButton  = saveButton;
        this.category    = category;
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

                // Throws NullPointerException for a null loader before the name field is read.
                loader.getClass();

                TextInputEditText       inputName = this.nameInput;
                String                  name       = inputName.getText().toString();

                // Whitespace-only text counts as blank. The field shows its error, and neither the
                // item, the database nor the dialog changes.
                if(name.trim().isEmpty())
                {
                    inputName.setError("Category Name is required!");
                }
                else
                {
                    Button saveButton1      = this.saveButton;

                    saveButton1.setVisibility(View.GONE);

                    CategoryItem category = this.category;

                    category.name        = name;

                    TextInputEditText      budgetInput1    = this.budgetInput;

                    // Blank text or a bare "." becomes 0.0, and "40" becomes 40.0. Other
                    // non-numeric text, such as "abc", makes parseDouble throw after the name has
                    // already been copied into the item.
                    category.monthlyBudget = budgetInput1.getText().toString().trim().isEmpty() || budgetInput1.getText().toString().trim().equals(".") ? 0.0d : Double.parseDouble(budgetInput1.getText().toString().trim());

                    loader.database.updateCategory(category);

                    // Needs a loader created with the EditCategoryActivity constructor; loadList
                    // then rereads the categories of the activity's current type.
                    EditCategoryActivity target1 = (EditCategoryActivity) loader.target;
                    target1.binding.recyclerView.setAdapter(null);
                    target1.binding.loadingIndicator.setVisibility(View.VISIBLE);

                    loader.loadList();

                    // Only the update branch raises these flags.
                    MainActivity.refreshIncome   = true;
                    MainActivity.refreshExpense  = true;
                    MainActivity.restoreCompleted  = true;
                    MainActivity.refreshAccounts = true;

                    BottomSheetDialog dialog1 = this.dialog;

                    dialog1.dismiss();
                }

                break;

            default :

                DataLoader loader2 = this.loader;

                loader2.getClass();

                TextInputEditText       inputName1 = this.nameInput;
                String                  name1       = inputName1.getText().toString();

                if(name1.trim().isEmpty())
                {
                    inputName1.setError("Category Name is required!");
                }
                else
                {
                    Button saveButton2      = this.saveButton;

                    saveButton2.setVisibility(View.GONE);

                    CategoryItem category1 = this.category;

                    category1.name        = name1;

                    TextInputEditText      budgetInput2     = this.budgetInput;

                    category1.monthlyBudget = budgetInput2.getText().toString().trim().isEmpty() || budgetInput2.getText().toString().trim().equals(".") ? 0.0d : Double.parseDouble(budgetInput2.getText().toString().trim());

                    // The row takes profileId, iconPosition, type and dailyBudget unchanged from
                    // the CategoryItem passed in. The connection is closed right after the insert.
                    SQLiteDatabase     db = loader2.database.getWritableDatabase();
                    ContentValues          values  = new ContentValues();

                    values.put("profileID",      category1.profileId);
                    values.put("categoryName",   category1.name);
                    values.put("iconPosition",   category1.iconPosition);
                    values.put("type",           category1.type);
                    values.put("monthlyBudget",  category1.monthlyBudget);
                    values.put("dailyBudget",    category1.dailyBudget);

                    db.insert("Categories", null, values);
                    db.close();

                    EditCategoryActivity target = (EditCategoryActivity) loader2.target;
                    // Clearing the adapter leaves the indicator visible until loadList posts a
                    // CategoryAdapter, or DispatchTask 19 if the type has no categories.
                    target.binding.recyclerView.setAdapter(null);
                    target.binding.loadingIndicator.setVisibility(View.VISIBLE);

                    // Called directly, so the category query runs on the click's thread.
                    loader2.loadList();

                    BottomSheetDialog dialog2 = this.dialog;

                    dialog2.dismiss();
                }

                break;
        }
    }
}

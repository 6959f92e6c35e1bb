/*
 * Reads the sub-items of one parent from the budget database on its own thread and shows them in
 * the current screen's list. Its public fields, dbHelper, context, activity and the color read by
 * the dialog tasks, must be set before start, and activity must be the edit screen that matches
 * the mode. Each pass opens a readable database, collects the rows into items, closes the cursor
 * and database, then posts to the main looper to fill the RecyclerView or show the empty text.
 */
package app.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.budget.storage.BudgetDatabase;
import app.ui.ItemAdapter;
import app.model.ChoiceItem;
import app.model.SelectableItem;
import money.manager.budget.flivion.EditSubAccountActivity;
import money.manager.budget.flivion.EditSubCategoryActivity;

// Mode 0 loads the sub-accounts of an account, any other mode the sub-categories of a category.
public final class SubItemLoader extends Thread {
    /**
     * The edit dialogs that receive this loader read this tint; nothing in this class sets it.
     */
    public int color;
    public BudgetDatabase dbHelper;
    public final int mode;
    public Context context;
    public app.base.BaseActivity activity;

    public SubItemLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Both cases call loadSubItems, which switches on mode again to pick the table and screen.
        switch (this.mode) {
            case 0:
                this.loadSubItems();
                return;
            default:
                this.loadSubItems();
        }
    }

    public final void loadSubItems() {
        switch (this.mode) {
            case 0: {
                EditSubAccountActivity screen = (EditSubAccountActivity)this.activity;
                // The parent id is read from the screen when the thread runs, and the query
                // selects only that account's rows.
                int accountID = screen.accountId;
                BudgetDatabase db = this.dbHelper;
                ArrayList items = new ArrayList();
                SQLiteDatabase database = db.getReadableDatabase();
                Cursor cursor = database.rawQuery("SELECT * FROM SubAccounts WHERE accountID = " + accountID, null);

                while(cursor.moveToNext()) {
                    // Columns are read by position, 1 as an int and 2 as a string, so this depends
                    // on the SubAccounts column order; each item also receives the account id
                    // first.
                    items.add(new SelectableItem(accountID, cursor.getInt(1), cursor.getString(2)));
                }

                cursor.close();
                database.close();
                // An empty result makes the empty view visible (0 is VISIBLE) and clears the
                // adapter, so no earlier list stays on screen; a filled one hides it again (8 is
                // GONE). Views are touched on the main looper.
                if (items.size() > 0) {
                    // The adapter gets this loader so its rows can reach back to it; the last
                    // argument is 1 here and 2 in the sub-category branch.
                    ItemAdapter adapter = new ItemAdapter(this.context, items, this, 1);
                    // The lambda captures screen and adapter, which are effectively final locals,
                    // so the posted code still has them after this worker thread finishes.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        screen.binding.emptyText.setVisibility(8);
                        screen.binding.recyclerView.setAdapter(adapter);
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        screen.binding.emptyText.setVisibility(0);
                        screen.binding.recyclerView.setAdapter(null);
                    });
                }

                return;
            }
            default: {
                EditSubCategoryActivity screen = (EditSubCategoryActivity)this.activity;
                int categoryID = screen.categoryId;
                BudgetDatabase db = this.dbHelper;
                ArrayList items = new ArrayList();
                SQLiteDatabase database = db.getReadableDatabase();
                // The same steps as the sub-account branch, run on SubCategories and keyed by the
                // category id held by EditSubCategoryActivity.
                Cursor cursor = database.rawQuery("SELECT * FROM SubCategories WHERE categoryID = " + categoryID, null);

                while(cursor.moveToNext()) {
                    items.add(new ChoiceItem(categoryID, cursor.getInt(1), cursor.getString(2)));
                }

                cursor.close();
                // Cursor and database are closed before posting, because items already holds built
                // objects and no longer needs the cursor.
                database.close();
                if (items.size() > 0) {
                    ItemAdapter adapter = new ItemAdapter(this.context, items, this, 2);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        screen.binding.emptyText.setVisibility(8);
                        screen.binding.recyclerView.setAdapter(adapter);
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        screen.binding.emptyText.setVisibility(0);
                        screen.binding.recyclerView.setAdapter(null);
                    });
                }
            }
        }
    }
}

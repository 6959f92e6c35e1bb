/*
 * Runs one deferred step for the overview's DetailController, chosen by mode when a Handler posts
 * it. Mode 0 builds a bottom-sheet picker from the database for the fragment's current tab. Mode 1
 * reloads budgets. Any other mode shows the empty text and detaches the list adapter. Every mode
 * except 1 casts loader.target to OverviewFragment, so the controller must have been created with
 * one.
 */
package app.settings;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.ManageClickListener;
import app.account.DetailController;
import budget.ui.list.IconPickerAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.Account;
import app.model.CategoryItem;

/**
 * Deferred action on a DetailController. Mode 0 opens a picker dialog for the current tab, mode 1
 * reloads budgets, and every other mode shows the overview title.
 * That empty state also clears the list, so a deleted last budget leaves no row behind.
 */
public final class PickerTask implements Runnable {
    /**
     * Selects the branch in run(). TabClickListener posts this task with mode 1.
     */
    public final int mode;
    public final DetailController loader;

    public PickerTask(DetailController loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Tab 0 picks an expense category, tab 1 picks an account
                int tab = ((OverviewFragment) loader.target).tab;
                SQLiteOpenHelper helper = loader.database;
                Context context = loader.context;
                if (tab != 0) {
                    if (tab == 1) {
                        BottomSheetDialog accountDialog = new BottomSheetDialog(context);
                        accountDialog.setContentView(2131558460);
                        ((TextView) accountDialog.findViewById(2131362493)).setText("Select an account");
                        // A readable database is opened for each picker and closed once its rows
                        // are copied into objects, so the adapter holds only in-memory items.
                        SQLiteDatabase db = helper.getReadableDatabase();
                        ArrayList accounts = new ArrayList();
                        // Columns are read by position, with indexes 1 to 5 passed to the Account
                        // constructor in order. Reordering the table's columns would shift every
                        // argument.
                        Cursor accountCursor = db.rawQuery("SELECT * FROM Accounts WHERE profileID = 999 AND monthlyBudget = 0", null);
                        while (accountCursor.moveToNext()) {
                            ArrayList subItems = new ArrayList();
                            // Each account gets its own empty sub-item list, not a shared one.
                            accounts.add(new Account(accountCursor.getInt(1), accountCursor.getString(2), accountCursor.getInt(3), accountCursor.getDouble(4), accountCursor.getDouble(5), subItems));
                        }
                        accountCursor.close();
                        db.close();
                        // The account sheet uses adapter mode 0 and ManageClickListener mode 0.
                        // The category sheet below uses mode 1 for both.
                        IconPickerAdapter adapter = new IconPickerAdapter(0);
                        adapter.items = accounts;
                        adapter.dialog = accountDialog;
                        // The controller is the adapter's listener, so a pick is handed back to
                        // it.
                        adapter.listener = loader;
                        adapter.icons = context.getResources().obtainTypedArray(2130903044);
                        RecyclerView recycler = accountDialog.findViewById(2131362356);
                        recycler.setLayoutManager(new LinearLayoutManager(context));
                        recycler.setAdapter(adapter);
                        accountDialog.findViewById(2131362079).setOnClickListener(new ManageClickListener(loader, accountDialog, 0));
                        accountDialog.show();
                    }
                } else {
                    // Unlike the account sheet, this sheet sets no title and keeps the one from
                    // the layout.
                    BottomSheetDialog categoryDialog = new BottomSheetDialog(context);
                    categoryDialog.setContentView(2131558460);
                    SQLiteDatabase db = helper.getReadableDatabase();
                    ArrayList categories = new ArrayList();
                    Cursor categoryCursor = db.rawQuery("SELECT * FROM Categories WHERE profileID = 999 AND type = 'expense' AND monthlyBudget = 0", null);
                    while (categoryCursor.moveToNext()) {
                        ArrayList subItems = new ArrayList();
                        // Column 4 is skipped here: the two doubles come from columns 5 and 6. The
                        // account query reads columns 4 and 5 instead.
                        categories.add(new CategoryItem(categoryCursor.getInt(1), categoryCursor.getString(2), categoryCursor.getInt(3), categoryCursor.getDouble(5), categoryCursor.getDouble(6), subItems));
                    }
                    categoryCursor.close();
                    db.close();
                    IconPickerAdapter adapter = new IconPickerAdapter(1);
                    adapter.items = categories;
                    adapter.dialog = categoryDialog;
                    adapter.listener = loader;
                    adapter.icons = context.getResources().obtainTypedArray(2130903044);
                    RecyclerView recycler = categoryDialog.findViewById(2131362356);
                    recycler.setLayoutManager(new LinearLayoutManager(context));
                    recycler.setAdapter(adapter);
                    categoryDialog.findViewById(2131362079).setOnClickListener(new ManageClickListener(loader, categoryDialog, 1));
                    categoryDialog.show();
                }
                break;
            case 1:
                loader.loadBudgets();
                break;
            // Mode 2 and any other mode do the same thing. They make the empty text VISIBLE (0)
            // and remove the adapter, so no old rows stay on screen.
            case 2:
                ((OverviewFragment) loader.target).binding.emptyText.setVisibility(0);
                ((OverviewFragment) loader.target).binding.itemList.setAdapter(null);
                break;
            default:
                ((OverviewFragment) loader.target).binding.emptyText.setVisibility(0);
                ((OverviewFragment) loader.target).binding.itemList.setAdapter(null);
                break;
        }
    }
}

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
import money.manager.budget.flivion.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.Account;
import app.model.CategoryItem;

/**
 * Deferred action on a DetailController. Mode 0 opens a picker dialog for the current tab, mode 1
 * reloads budgets, and every other mode shows the overview title.
 * That empty state also clears the list, so a deleted last budget leaves no row behind.
 */
public final class PickerTask implements Runnable {
    public final int mode;
    public final DetailController loader;

    public PickerTask(DetailController loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final void run() {
        DetailController loader = this.loader;
        switch (mode) {
            case 0:
                // Tab 0 picks an expense category, tab 1 picks an account
                int tab = ((OverviewFragment) loader.target).tab;
                SQLiteOpenHelper helper = loader.database;
                Context ctx = loader.context;
                // Any tab value other than 0 or 1 opens no dialog.
                if (tab != 0) {
                    if (tab == 1) {
                        BottomSheetDialog accountDialog = new BottomSheetDialog(ctx);
                        accountDialog.setContentView(2131558460);
                        ((TextView) accountDialog.findViewById(2131362493)).setText("Select an account");
                        String symbol = MainActivity.currencySymbol;
                        SQLiteDatabase db2 = helper.getReadableDatabase();
                        ArrayList accList = new ArrayList();
                        // With an empty result the dialog still opens with an empty list.
                        Cursor accCursor = db2.rawQuery("SELECT * FROM Accounts WHERE profileID = 999 AND monthlyBudget = 0", null);
                        Cursor ac = accCursor;
                        while (ac.moveToNext()) {
                            ArrayList subItems = new ArrayList();
                            // Columns are read by position from SELECT *, so a change to the
                            // column order of Accounts shifts these fields.
                            accList.add(new Account(ac.getInt(1), ac.getString(2), ac.getInt(3), ac.getDouble(4), ac.getDouble(5), subItems));
                        }
                        // The cursor is closed before its database. Both are closed on every run,
                        // because a fresh readable database is opened each time.
                        ac.close();
                        db2.close();
                        // The adapter mode (0 for accounts) matches the ManageClickListener mode
                        // below. Keep the two in step.
                        IconPickerAdapter adapter = new IconPickerAdapter(0);
                        adapter.items = accList;
                        adapter.dialog = accountDialog;
                        // The loader receives the picker's callbacks through adapter.listener.
                        adapter.listener = loader;
                        adapter.icons = ctx.getResources().obtainTypedArray(2130903044);
                        RecyclerView recycler = accountDialog.findViewById(2131362356);
                        recycler.setLayoutManager(new LinearLayoutManager(ctx));
                        recycler.setAdapter(adapter);
                        // The manage button gets the same dialog, so it can act on the dialog that
                        // is showing.
                        accountDialog.findViewById(2131362079).setOnClickListener(new ManageClickListener(loader, accountDialog, 0));
                        accountDialog.show();
                    }
                } else {
                    BottomSheetDialog catDialog = new BottomSheetDialog(ctx);
                    catDialog.setContentView(2131558460);
                    String symbol2 = MainActivity.currencySymbol;
                    SQLiteDatabase db3 = helper.getReadableDatabase();
                    ArrayList catList = new ArrayList();
                    Cursor catCursor = db3.rawQuery("SELECT * FROM Categories WHERE profileID = 999 AND type = 'expense' AND monthlyBudget = 0", null);
                    Cursor c2 = catCursor;
                    while (c2.moveToNext()) {
                        ArrayList subItems2 = new ArrayList();
                        // Unlike the account query, column 4 is skipped here. Values come from
                        // columns 5 and 6, so this also depends on the column order of Categories.
                        catList.add(new CategoryItem(c2.getInt(1), c2.getString(2), c2.getInt(3), c2.getDouble(5), c2.getDouble(6), subItems2));
                    }
                    c2.close();
                    db3.close();
                    // Mode 1 marks category items and pairs with ManageClickListener mode 1 below.
                    IconPickerAdapter adapter2 = new IconPickerAdapter(1);
                    adapter2.items = catList;
                    adapter2.dialog = catDialog;
                    adapter2.listener = loader;
                    adapter2.icons = ctx.getResources().obtainTypedArray(2130903044);
                    RecyclerView recycler2 = catDialog.findViewById(2131362356);
                    recycler2.setLayoutManager(new LinearLayoutManager(ctx));
                    recycler2.setAdapter(adapter2);
                    catDialog.findViewById(2131362079).setOnClickListener(new ManageClickListener(loader, catDialog, 1));
                    catDialog.show();
                }
                break;
            case 1:
                loader.loadBudgets();
                break;
            case 2:
                ((OverviewFragment) loader.target).binding.titleText.setVisibility(0);
                ((OverviewFragment) loader.target).binding.itemList.setAdapter(null);
                break;
            default:
                ((OverviewFragment) loader.target).binding.titleText.setVisibility(0);
                ((OverviewFragment) loader.target).binding.itemList.setAdapter(null);
                break;
        }
    }
}

/*
 * Loads a transaction on a worker thread, then serves the edit screen built around it. The caller
 * sets the public fields (context, database, icons, activity, type, transactionId) and starts the
 * thread. run() reads the row into a new TransactionDraft, replaces activity.draft, and loads the
 * accounts plus one category list chosen by type. It fills in names, list indexes and icon ids,
 * then posts TransactionUiUpdater mode 0. The show methods build sheets from those lists and pass
 * this task to their adapters and listeners, so they assume run() has finished. saveTransaction
 * and deleteRecord write through database and key rows by day, month and year numbers.
 */
package app.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.model.Account;
import app.model.CategoryItem;
import app.model.TransactionRecord;
import app.callbacks.TransactionDraft;
import app.budget.storage.BudgetDatabase;
import app.ui.AccountPickerAdapter;
import app.ui.DialogListAdapter;
import app.ui.IconPickerAdapter;
import app.ui.SelectionAdapter;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Background thread that loads one transaction by id into activity.draft and resolves its
 * names and icons. It also builds the picker dialogs and saves or deletes the record.
 */
public final class TransactionEditTask extends Thread {
    public Context context;
    public BudgetDatabase database;
    /**
     * Filled by run() from database.getAccounts(). The account sheet lists it, and the sub-account
     * sheet indexes it by position.
     */
    public ArrayList accounts;
    /**
     * Filled by run() only when type is "expense", from getCategories("expense").
     */
    public ArrayList incomeCategories;
    /**
     * Filled by run() only when type is "income", from getCategories("income").
     */
    public ArrayList expenseCategories;
    /**
     * Looked up by each item's iconPosition. getResourceId returns 0 when that slot holds no
     * resource.
     */
    public TypedArray icons;
    public ViewTransactionActivity activity;
    /**
     * Compared against "income", "expense" and "transfer". run() and saveTransaction call equals
     * on it, so it must be set before either runs.
     */
    public String type;
    /**
     * Serves both as the row key in run()'s query and as the draft's dateMillis.
     */
    public long transactionId;

    // Day (yyMMdd), month (yyMM) and year (yyyy) keys for the given time
    public static int[] dateParts(long dateMillis) {
        int[] parts = new int[3];
        // Calendar.getInstance uses the default time zone, so the same millis can give a different
        // day key in another zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        // Parsing to int drops leading zeros. For years 2000 to 2009 the yyMMdd text starts with
        // 0, so the day key has five digits.
        parts[0] = Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(cal.getTime()));
        parts[1] = Integer.parseInt(new SimpleDateFormat("yyMM", Locale.getDefault()).format(cal.getTime()));
        parts[2] = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(cal.getTime()));
        return parts;
    }

    /**
     * Income and expense rows take their ids from the draft's accountId, subAccountId, categoryId
     * and subCategoryId fields. Transfers take them from transferFromAccountId,
     * transferFromAccountSubId, transferToAccountId and transferToAccountSubId.
     */
    public final void saveTransaction(double amount, String note, long dateMillis) {
        // Any type other than "transfer" takes this branch, even a value that is neither income
        // nor expense, and is stored under that type string.
        if (!type.equals("transfer")) {
            int[] parts = dateParts(dateMillis);
            String currencySymbol = MainActivity.currencySymbol;
            TransactionDraft draft = activity.draft;
            // Slots go account, sub-account, category, sub-category, followed by the day, month
            // and year keys from dateParts.
            TransactionRecord rec = new TransactionRecord(dateMillis, type, amount, note, draft.photoUrl,
                    draft.accountId, draft.subAccountId, draft.categoryId, draft.subCategoryId, parts[0], parts[1], parts[2]);
            // The write runs on the calling thread. Only the UI follow-up is posted to the main
            // looper: mode 1 here, mode 2 for transfers.
            database.saveTransaction(rec);
            new Handler(Looper.getMainLooper()).post(new TransactionUiUpdater
                    (this, 1));
        } else {
            TransactionDraft draft = activity.draft;
            int[] parts = dateParts(dateMillis);
            String currencySymbol = MainActivity.currencySymbol;
            // Each slot matches what run() copied for transfers: transferFromAccountId holds the from-account
            // id, transferFromAccountSubId the subAccountId, transferToAccountId the to-account id, and
            // transferToAccountSubId the subCategoryId.
            TransactionRecord rec = new TransactionRecord(dateMillis, "transfer", amount, note, draft.photoUrl,
                    draft.transferFromAccountId, draft.transferFromAccountSubId, draft.transferToAccountId, draft.transferToAccountSubId, parts[0], parts[1], parts[2]);
            database.saveTransaction(rec);
            new Handler(Looper.getMainLooper()).post(new TransactionUiUpdater(this, 2));
        }
    }

    /**
     * Builds the same day, month and year keys that dateParts gives for this time (default zone
     * and locale), so a row saved with these millis gets matching keys. DateFormat.format accepts
     * a Long as epoch millis.
     */
    public final void deleteRecord(long dateMillis) {
        String pattern;
        pattern = "yyMMdd";
        int datePart = Integer.parseInt(new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(dateMillis)));
        pattern = "yyMM";
        int monthPart = Integer.parseInt(new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(dateMillis)));
        pattern = "yyyy";
        int yearPart = Integer.parseInt(new SimpleDateFormat(pattern, Locale.getDefault()).format(Long.valueOf(dateMillis)));
        String currencySymbol = MainActivity.currencySymbol;
        // Unlike saveTransaction, nothing is posted to the main looper after the delete.
        database.deleteTransaction(dateMillis, datePart, monthPart, yearPart, 999);
    }

    /**
     * Opens the account sheet over accounts, so it must be called after run() has filled that
     * list. The adapter receives this task as callback, the activity, and all three flags, with
     * isIncome passed as its selected field.
     */
    public final void showAccountDialog(boolean isIncome, boolean isFromAccount, boolean isToAccount) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.view_emptylist);
        TextView title = dialog.findViewById(R.id.title);
        // This default title stays only when neither flag is set.
        title.setText("Select an account");
        // If both flags are true, isFromAccount wins and the title reads "from".
        if (isFromAccount) {
            title.setText("Account (from)");
        } else if (isToAccount) {
            title.setText("Account (to)");
        }
        View addButton = dialog.findViewById(R.id.add_button);
        // The add button uses AccountDialogClickListener mode 0; the sub-account sheet uses mode
        // 1.
        addButton.setOnClickListener(new AccountDialogClickListener(this, dialog, 0));
        AccountPickerAdapter adapter = new AccountPickerAdapter(1);
        adapter.items = accounts;
        adapter.iconArray = context.getResources().obtainTypedArray(R.array.account_icons);
        adapter.dialog = dialog;
        adapter.callback = this;
        adapter.selected = isIncome;
        adapter.activity = activity;
        adapter.isFromAccount = isFromAccount;
        adapter.isToAccount = isToAccount;
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setAdapter(adapter);
        dialog.show();
    }

    /**
     * Uses incomeCategories when isIncome is true and expenseCategories otherwise. Because an
     * "income" row fills expenseCategories and an "expense" row fills incomeCategories, the loaded
     * list is reached with false for income rows and true for expense rows.
     */
    public final void showCategoryPicker(boolean isIncome) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.view_emptylist);
        IconPickerAdapter adapter;
        if (isIncome) {
            adapter = new IconPickerAdapter(context, incomeCategories, true, activity, dialog, this);
        } else {
            adapter = new IconPickerAdapter(context, expenseCategories, false, activity, dialog, this);
        }
        View addButton = dialog.findViewById(R.id.add_button);
        // The add button uses CategoryDialogClickListener mode 1; the sub-category sheet uses mode
        // 0.
        addButton.setOnClickListener(new CategoryDialogClickListener(this, dialog, isIncome, 1));
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setAdapter(adapter);
        dialog.show();
    }

    /**
     * position indexes accounts, so it must lie from 0 to accounts.size() − 1 or get() throws.
     * Heading and icon come from the draft: from-account fields when isFromAccount is true, else
     * to-account fields when isToAccount is true, else the plain account fields.
     */
    public final void showSubAccountDialog(int position, boolean selected, boolean isFromAccount, boolean isToAccount) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.view_list);
        TextView title = dialog.findViewById(R.id.title);
        TextView parentTitle = dialog.findViewById(R.id.parent_title);
        CircleImageView parentIcon = dialog.findViewById(R.id.parent_image);
        ImageView parentImage = dialog.findViewById(R.id.parent_image2);
        parentTitle.setText("Sub account");
        title.setText(activity.draft.accountName);
        parentImage.setImageResource(activity.draft.accountIcon);
        if (isFromAccount) {
            parentTitle.setText("Sub account (from)");
            title.setText(activity.draft.fromAccountName);
            parentImage.setImageResource(activity.draft.fromAccountIcon);
        } else if (isToAccount) {
            parentTitle.setText("Sub account (to)");
            title.setText(activity.draft.toAccountName);
            parentImage.setImageResource(activity.draft.toAccountIcon);
        }
        ArrayList subAccounts = ((Account) accounts.get(position)).subAccounts;
        View addButton = dialog.findViewById(R.id.add_button);
        addButton.setOnClickListener(new AccountDialogClickListener(this, dialog, 1));
        // The round parent image is blanked with the transparent colour, while parent_image2 shows
        // the account icon.
        parentIcon.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        DialogListAdapter adapter = new DialogListAdapter(1);
        adapter.items = subAccounts;
        adapter.pickerDialog = dialog;
        adapter.callback = activity;
        // selected becomes the adapter's autoClose flag.
        adapter.autoClose = selected;
        adapter.worker = this;
        adapter.isFromAccount = isFromAccount;
        adapter.isToAccount = isToAccount;
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setAdapter(adapter);
        dialog.show();
    }

    /**
     * position indexes the list chosen by isIncome, with the same list-per-type rule as
     * showCategoryPicker, and the sheet lists that category's subCategories. Heading and icon come
     * from the draft's category fields, set by run() or by a later pick.
     */
    public final void showSubCategoryPicker(int position, boolean keepDialog, boolean isIncome) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.view_list);
        TextView title = dialog.findViewById(R.id.title);
        CircleImageView parentIcon = dialog.findViewById(R.id.parent_image);
        ImageView parentImage = dialog.findViewById(R.id.parent_image2);
        title.setText(activity.draft.categoryName);
        parentImage.setImageResource(activity.draft.categoryIcon);
        View addButton = dialog.findViewById(R.id.add_button);
        addButton.setOnClickListener(new CategoryDialogClickListener(this, dialog, isIncome, 0));
        SelectionAdapter adapter;
        if (isIncome) {
            parentIcon.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.expenseColor)));
            adapter = new SelectionAdapter(((CategoryItem) incomeCategories.get(position)).subCategories,
                    activity, dialog, keepDialog, this, 1);
        } else {
            parentIcon.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.incomeColor)));
            adapter = new SelectionAdapter(((CategoryItem) expenseCategories.get(position)).subCategories,
                    activity, dialog, keepDialog, this, 1);
        }
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) dialog.findViewById(R.id.items_listview)).setAdapter(adapter);
        dialog.show();
    }

    // Loads the transaction, then resolves the names and icons of its category and accounts
    @Override
    public final void run() {
        ViewTransactionActivity viewTransactionActivity;
        TransactionDraft draft = new TransactionDraft();
        // transactionId is a long, so the concatenation yields a plain number. At most the first
        // matching row is read below.
        String query = "SELECT * FROM Transactions WHERE transactionID = " + transactionId;
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // Columns are read by position, so this depends on the Transactions column order: amount
        // 3, note 4, photo 5, account 6, sub-account 7, category 8, sub-category 9. With no row,
        // the draft from the no-argument constructor is kept.
        if (cursor.moveToNext()) {
            double amount = cursor.getDouble(3);
            String note = cursor.getString(4);
            String photoUrl = cursor.getString(5);
            int categoryId = cursor.getInt(8);
            int accountId = cursor.getInt(6);
            int subCategoryId = cursor.getInt(9);
            int subAccountId = cursor.getInt(7);
            // The one-argument constructor replaces the earlier draft, so nothing from that draft
            // carries over.
            draft = new TransactionDraft(0);
            // placeholder icons
            draft.accountIcon = 2131231067;
            draft.categoryIcon = 2131231064;
            // Both transfer sub ids start at 9999, and only the transfer branch overwrites them.
            draft.transferFromAccountSubId = 9999;
            draft.transferToAccountSubId = 9999;
            draft.changed = false;
            draft.amount = amount;
            draft.note = note;
            draft.photoUrl = photoUrl;
            draft.categoryId = categoryId;
            draft.accountId = accountId;
            draft.subCategoryId = subCategoryId;
            draft.subAccountId = subAccountId;
        }
        cursor.close();
        db.close();
        // The draft is published from this worker thread; the screen reads it through the update
        // posted at the end.
        activity.draft = draft;
        // Set after the draft is replaced, so it applies whether or not a row was found.
        activity.draft.dateMillis = transactionId;
        String currencySymbol = MainActivity.currencySymbol;
        // Loaded for every type, since each branch below searches the account list.
        accounts = database.getAccounts();
        // For "income" the category list is stored in expenseCategories; the "expense" branch
        // stores its list in incomeCategories.
        if (type.equals("income")) {
            expenseCategories = database.getCategories("income");
            // If no category matches, categoryName and categoryIndex keep their defaults.
            for (int i = 0; i < expenseCategories.size(); i++) {
                // The first match wins and stops the loop. Example: if categoryId equals the id of
                // item 2, categoryIndex becomes 2 and the icon comes from item 2's iconPosition.
                if (activity.draft.categoryId == ((CategoryItem) expenseCategories.get(i)).id) {
                    activity.draft.categoryName = ((CategoryItem) expenseCategories.get(i)).name;
                    activity.draft.categoryIndex = i;
                    viewTransactionActivity = activity;
                    viewTransactionActivity.draft.categoryIcon = icons.getResourceId(((CategoryItem) expenseCategories.get(i)).iconPosition, 0);
                    break;
                }
            }
            TransactionDraft subCategoryDraft = activity.draft;
            subCategoryDraft.subCategoryName = database.getSubName(activity.draft.subCategoryId, false);
            TransactionDraft subAccountDraft = activity.draft;
            subAccountDraft.subAccountName = database.getSubName(activity.draft.subAccountId, true);
            // With no matching account, accountName and accountIndex keep their defaults and
            // accountIcon keeps the placeholder set above.
            for (int i = 0; i < accounts.size(); i++) {
                if (activity.draft.accountId == ((Account) accounts.get(i)).id) {
                    activity.draft.accountName = ((Account) accounts.get(i)).name;
                    activity.draft.accountIndex = i;
                    viewTransactionActivity = activity;
                    viewTransactionActivity.draft.accountIcon = icons.getResourceId(((Account) accounts.get(i)).iconPosition, 0);
                    break;
                }
            }
        } else if (type.equals("expense")) {
            // Same steps as the income branch, run over the expense category list.
            incomeCategories = database.getCategories("expense");
            for (int i = 0; i < incomeCategories.size(); i++) {
                if (activity.draft.categoryId == ((CategoryItem) incomeCategories.get(i)).id) {
                    activity.draft.categoryName = ((CategoryItem) incomeCategories.get(i)).name;
                    activity.draft.categoryIndex = i;
                    viewTransactionActivity = activity;
                    viewTransactionActivity.draft.categoryIcon = icons.getResourceId(((CategoryItem) incomeCategories.get(i)).iconPosition, 0);
                    break;
                }
            }
            TransactionDraft subCategoryDraft = activity.draft;
            subCategoryDraft.subCategoryName = database.getSubName(activity.draft.subCategoryId, false);
            TransactionDraft subAccountDraft = activity.draft;
            subAccountDraft.subAccountName = database.getSubName(activity.draft.subAccountId, true);
            for (int i = 0; i < accounts.size(); i++) {
                if (activity.draft.accountId == ((Account) accounts.get(i)).id) {
                    activity.draft.accountName = ((Account) accounts.get(i)).name;
                    activity.draft.accountIndex = i;
                    viewTransactionActivity = activity;
                    viewTransactionActivity.draft.accountIcon = icons.getResourceId(((Account) accounts.get(i)).iconPosition, 0);
                    break;
                }
            }
        } else if (type.equals("transfer")) {
            TransactionDraft fromSubAccountDraft = activity.draft;
            fromSubAccountDraft.fromSubAccountName = database.getSubName(activity.draft.subAccountId, true);
            TransactionDraft transferDraft = activity.draft;
            // Copied so that saveTransaction writes subAccountId and subCategoryId back into the same
            // record slots.
            transferDraft.transferFromAccountSubId = activity.draft.subAccountId;
            transferDraft.transferToAccountSubId = activity.draft.subCategoryId;
            // transferToAccountSubId now equals subCategoryId.
            transferDraft.toSubAccountName = database.getSubName(activity.draft.transferToAccountSubId, true);
            // found counts matched ends. The loop stops once both are matched and otherwise runs
            // to the end of the list. Example: accountId 4 and categoryId 7 over account ids [7,
            // 4] match 7 at i = 0 (found 1) and 4 at i = 1 (found 2), then break. If accountId
            // equals categoryId, one item passes both tests and found reaches 2 at once.
            int i = 0;
            int found = 0;
            // A transfer matches two accounts: the source (accountId) and the target (categoryId)
            while (i < accounts.size()) {
                if (activity.draft.accountId == ((Account) accounts.get(i)).id) {
                    activity.draft.fromAccountName = ((Account) accounts.get(i)).name;
                    TransactionDraft fromDraft = activity.draft;
                    // transferFromAccountId and fromAccount are set only on a match; without one
                    // they keep their defaults, and so do the to-side fields below.
                    fromDraft.transferFromAccountId = activity.draft.accountId;
                    fromDraft.fromAccount = i;
                    activity.draft.fromAccountIcon = icons.getResourceId(((Account) accounts.get(i)).iconPosition, 0);
                    found++;
                }
                if (activity.draft.categoryId == ((Account) accounts.get(i)).id) {
                    activity.draft.toAccountName = ((Account) accounts.get(i)).name;
                    TransactionDraft toDraft = activity.draft;
                    toDraft.transferToAccountId = activity.draft.categoryId;
                    toDraft.toAccount = i;
                    activity.draft.toAccountIcon = icons.getResourceId(((Account) accounts.get(i)).iconPosition, 0);
                    found++;
                }
                if (found == 2) {
                    break;
                }
                i++;
            }
        }
        // Mode 0 refreshes the screen from the now-filled draft.
        new Handler(Looper.getMainLooper()).post(new TransactionUiUpdater(this, 0));
    }
}

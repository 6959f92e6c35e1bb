/*
 * Background thread plus helpers behind the add-transaction screen. run loads income categories,
 * expense categories and accounts from BudgetDatabase, then posts DialogActionRunnable action 0 to
 * the main looper. The picker dialogs read those lists, so they depend on run having finished.
 * saveTransaction builds a TransactionRecord from the activity's draft and stores it. For an
 * expense with a positive budget, it then sums this month's account and category spending and
 * posts BudgetProgressRunnable; otherwise it posts action 1 or 2. The show methods build bottom
 * sheets whose adapters call back into this object and the activity.
 */
package app.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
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

import app.budget.storage.BudgetDatabase;
import app.model.Account;
import app.model.CategoryItem;
import app.model.TransactionRecord;
import app.ui.AccountPickerAdapter;
import app.ui.DialogListAdapter;
import app.ui.IconPickerAdapter;
import app.ui.SelectionAdapter;
import util.AmountFormatter;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class TransactionPicker extends Thread {
    public final Context context;
    /**
     * Each list starts empty and is replaced as a whole by run. Until then the dialogs show
     * nothing, and index lookups into the lists throw.
     */
    public ArrayList incomeCategories;
    public ArrayList expenseCategories;
    public ArrayList accounts;
    public final AddTransactionActivity activity;
    public final BudgetDatabase database;
    /**
     * Bounds of the last month range computed by saveTransaction. They stay unchanged when no
     * budget check runs.
     */
    public int startMonth;
    public int endMonth;

    public TransactionPicker(Context context, AddTransactionActivity activity) {
        incomeCategories = new ArrayList();
        expenseCategories = new ArrayList();
        accounts = new ArrayList();
        this.context = context;
        this.activity = activity;
        database = new BudgetDatabase(context);
    }

    // Negative amounts (or a forced negative) are shown as "- <symbol> <amount>"
    public static String formatAmount(double amount, boolean negativeOverride) {
        // The formatted text loses every minus sign and gets a "- " prefix instead. So -12.5, or
        // 12.5 with the override, renders as "- " + symbol + " " + the formatted 12.5.
        if (negativeOverride || amount < 0) {
            return "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(amount).replace("-", "");
        }
        // Non-negative amounts delegate to AmountFormatter with the symbol and a space already in
        // the builder.
        StringBuilder builder = new StringBuilder().append(MainActivity.currencySymbol).append(" ");
        return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, amount, builder);
    }

    /**
     * Returns {yyMMdd, yyMM, yyyy} as integers from the local calendar. parseInt drops leading
     * zeros, so a two-digit year below 10 yields a five-digit yyMMdd and a three-digit yyMM.
     */
    public static int[] getDateParts(long dateMillis) {
        int[] result = new int[3];
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMillis);
        result[0] = Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(cal.getTime()));
        result[1] = Integer.parseInt(new SimpleDateFormat("yyMM", Locale.getDefault()).format(cal.getTime()));
        result[2] = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(cal.getTime()));
        return result;
    }

    @Override
    public final void run() {
        String cur = MainActivity.currencySymbol;
        // The database reads happen on this thread. Only the posted action 0 touches the UI, and
        // it runs on the main looper after the lists are assigned.
        incomeCategories = database.getCategories("income");
        expenseCategories = database.getCategories("expense");
        accounts = database.getAccounts();
        new Handler(Looper.getMainLooper()).post(new DialogActionRunnable(this, 0));
    }

    public final void saveTransaction(final double amount, final String note, final String photoUrl) {
        final String type;
        // transactionType 0 means income and 2 means transfer; any other value is treated as
        // expense.
        if (this.activity.transactionType == 0) {
            type = "income";
        } else if (this.activity.transactionType != 2) {
            type = "expense";
        } else {
            type = "transfer";
        }
        if (this.activity.transactionType != 2) {
            // The record stores the millis together with the three integer date keys, so the
            // database can filter by day, month or year.
            int[] dateParts = getDateParts(this.activity.draft.dateMillis);
            String cur = MainActivity.currencySymbol;

            database.saveTransaction(new TransactionRecord(this.activity.draft.dateMillis, type, amount, note, photoUrl,
                    this.activity.draft.accountId, this.activity.draft.subAccountId, this.activity.draft.categoryId, this.activity.draft.subCategoryId,
                    dateParts[0], dateParts[1], dateParts[2]));
        } else {
            int[] dateParts2 = getDateParts(this.activity.draft.dateMillis);
            String cur2 = MainActivity.currencySymbol;
            
            // For a transfer, the four id positions hold from-account, from-sub, to-account and
            // to-sub. Other types put account, sub-account, category and sub-category there.
            database.saveTransaction(new TransactionRecord(this.activity.draft.dateMillis, "transfer", amount, note, photoUrl,
                    this.activity.draft.transferFromAccountId, this.activity.draft.transferFromAccountSubId, this.activity.draft.transferToAccountId,
                    this.activity.draft.transferToAccountSubId, dateParts2[0], dateParts2[1], dateParts2[2]));
        }

        // Only expenses check budgets; income and transfers go straight to action 2.
        if (type.equals("expense")) {
            // Runs only when categoryBudget or accountBudget is above zero. If both are zero or negative,
            // control goes straight to action 1.
            if (this.activity.draft.categoryBudget > 0.0 || this.activity.draft.accountBudget > 0.0) {
                // Current month range as yyMM00..yyMM99
                Calendar cal = Calendar.getInstance();
                StringBuilder sb = new StringBuilder();
                this.startMonth = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yyMM", Locale.getDefault()), sb, "00");

                StringBuilder sb2 = new StringBuilder();
                this.endMonth = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yyMM", Locale.getDefault()), sb2, "99");

                // Both sums cover startMonth through endMonth and are queried after the record is
                // saved.
                final double accountExpense = database.sumExpensesByAccount(this.activity.draft.accountId, this.startMonth, this.endMonth);
                final double categoryExpense = database.sumNonTransfersByCategory(this.activity.draft.categoryId, this.startMonth, this.endMonth);

                // The return skips the action 1 post below. The category sum is passed before the
                // account sum.
                new Handler(Looper.getMainLooper()).post(new BudgetProgressRunnable(this, categoryExpense, accountExpense));
                return;
            }
            new Handler(Looper.getMainLooper()).post(new DialogActionRunnable(this, 1));
        } else {
            new Handler(Looper.getMainLooper()).post(new DialogActionRunnable(this, 2));
        }
    }

    /**
     * isFromAccount sets the "from" title and adapter.isFromAccount. isToAccount sets the "to"
     * title and adapter.isToAccount. When both are true, the "from" title wins. filterIncome only sets
     * adapter.selected.
     */
    public final void showAccountDialog(final boolean filterIncome, final boolean isFromAccount, final boolean isToAccount) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        dialog.setContentView(R.layout.dialog_select_item);
        TextView title = dialog.findViewById(R.id.bs_title);
        title.setText("Select an account");

        if (isFromAccount) {
            title.setText("Account (from)");
        } else if (isToAccount) {
            title.setText("Account (to)");
        }

        // The add button goes to AccountClickListener mode 1; the sub account dialog uses mode 2.
        dialog.findViewById(R.id.bs_btn_add).setOnClickListener(new AccountClickListener(this, dialog, 1));

        // The adapter is configured through its fields. It gets the full accounts list, the icon
        // array from R.array.icon, and this picker as its callback.
        AccountPickerAdapter adapter = new AccountPickerAdapter(0);
        adapter.items = this.accounts;
        adapter.dialog = dialog;
        adapter.callback = this;
        adapter.activity = this.activity;
        adapter.isFromAccount = isFromAccount;
        adapter.isToAccount = isToAccount;
        adapter.iconArray = this.context.getResources().obtainTypedArray(R.array.icon);
        adapter.selected = filterIncome;

        RecyclerView recyclerView = dialog.findViewById(R.id.bs_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * isExpense chooses the expense or income list and the adapter's matching flag. isIncome is
     * passed through unchanged. The add button uses CategoryEditClickListener mode 0.
     */
    public final void showCategoryDialog(boolean isExpense, boolean isIncome) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        dialog.setContentView(R.layout.dialog_select_item);

        IconPickerAdapter adapter;
        if (isExpense) {
            adapter = new IconPickerAdapter(this.context, this.expenseCategories, true, this.activity, dialog, isIncome, this);
        } else {
            adapter = new IconPickerAdapter(this.context, this.incomeCategories, false, this.activity, dialog, isIncome, this);
        }

        dialog.findViewById(R.id.bs_btn_add).setOnClickListener(new CategoryEditClickListener(this, dialog, isExpense, 0));

        RecyclerView recyclerView = dialog.findViewById(R.id.bs_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Does nothing when sub accounts are disabled. accountIndex must be a valid index into
     * accounts, which needs run() to have finished. The header shows the draft's account,
     * replaced by the from side when isFromAccount is set, otherwise by the to side when isToAccount is
     * set.
     */
    public final void showSubAccountDialog(int accountIndex, boolean allowMultiple, boolean isFromAccount, boolean isToAccount) {
        if (MainActivity.subAccountsEnabled) {
            final BottomSheetDialog dialog = new BottomSheetDialog(this.context);
            dialog.setContentView(R.layout.dialog_multiple_selection);
            TextView title = dialog.findViewById(R.id.bs_title);
            TextView subTitle = dialog.findViewById(R.id.bs_sub_title);
            CircleImageView icon = dialog.findViewById(R.id.bs_icon);
            ImageView itemIcon = dialog.findViewById(R.id.bs_item_icon);

            dialog.findViewById(R.id.bs_btn_add).setOnClickListener(new AccountClickListener(this, dialog, 2));

            subTitle.setText("Sub account");
            title.setText(this.activity.draft.accountName);
            itemIcon.setImageResource(this.activity.draft.accountIcon);

            if (isFromAccount) {
                subTitle.setText("Sub account (from)");
                title.setText(this.activity.draft.fromAccountName);
                itemIcon.setImageResource(this.activity.draft.fromAccountIcon);
            } else if (isToAccount) {
                subTitle.setText("Sub account (to)");
                title.setText(this.activity.draft.toAccountName);
                itemIcon.setImageResource(this.activity.draft.toAccountIcon);
            }

            // The list comes from accountIndex while the header comes from the draft. The caller
            // must keep the two pointing at the same account.
            ArrayList subAccounts = ((Account) this.accounts.get(accountIndex)).subAccounts;
            DialogListAdapter subAdapter = new DialogListAdapter(0);
            subAdapter.items = subAccounts;
            subAdapter.callback = this.activity;
            subAdapter.pickerDialog = dialog;
            // allowMultiple is stored as the adapter's autoClose flag.
            subAdapter.autoClose = allowMultiple;
            subAdapter.worker = this;
            subAdapter.isFromAccount = isFromAccount;
            subAdapter.isToAccount = isToAccount;

            // The round icon is filled with the background color; the item icon above shows the
            // account.
            int colorBg = ContextCompat.getColor(this.context, R.color.colorBackground);
            icon.setImageDrawable(new ColorDrawable(colorBg));

            RecyclerView recyclerView = dialog.findViewById(R.id.bs_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            recyclerView.setAdapter(subAdapter);
            dialog.show();
        }
    }

    /**
     * Only when sub categories are enabled. categoryIndex indexes the expense list when isExpense
     * is true, otherwise the income list.
     */
    public final void showSubCategoryDialog(int categoryIndex, boolean allowMultiple, boolean isExpense) {
        if (MainActivity.subCategoriesEnabled) {
            final BottomSheetDialog dialog = new BottomSheetDialog(this.context);
            dialog.setContentView(R.layout.dialog_multiple_selection);
            TextView title = dialog.findViewById(R.id.bs_title);
            CircleImageView icon = dialog.findViewById(R.id.bs_icon);
            ImageView itemIcon = dialog.findViewById(R.id.bs_item_icon);

            title.setText(this.activity.draft.categoryName);
            itemIcon.setImageResource(this.activity.draft.categoryIcon);
            dialog.findViewById(R.id.bs_btn_add).setOnClickListener(new CategoryEditClickListener(this, dialog, isExpense, 1));

            SelectionAdapter subAdapter;
            if (isExpense) {
                // Expense and income differ only in the icon fill color and in which list supplies
                // the sub categories.
                int colorBg = ContextCompat.getColor(this.context, R.color.colorBackgroundGrayDark);
                icon.setImageDrawable(new ColorDrawable(colorBg));
                subAdapter = new SelectionAdapter(((CategoryItem) this.expenseCategories.get(categoryIndex)).subCategories, this.activity, dialog, allowMultiple, this, 0);
            } else {
                int colorBg = ContextCompat.getColor(this.context, R.color.cardGreen);
                icon.setImageDrawable(new ColorDrawable(colorBg));
                subAdapter = new SelectionAdapter(((CategoryItem) this.incomeCategories.get(categoryIndex)).subCategories, this.activity, dialog, allowMultiple, this, 0);
            }

            RecyclerView recyclerView = dialog.findViewById(R.id.bs_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            recyclerView.setAdapter(subAdapter);
            dialog.show();
        } else {
            // With sub categories off, the flow moves on to account selection with filterIncome
            // set.
            showAccountDialog(true, false, false);
        }
    }
}

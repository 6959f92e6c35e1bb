/*
 * Builds a period report for a TransactionSummaryFragment on its own thread. It queries
 * BudgetDatabase off the main thread, turns the results into pie chart data and list adapters, and
 * posts every view change to the main looper. The fragment's mode picks the report: 1 for expense
 * categories, 0 for income categories, 2 for per-account totals, and any other value posts
 * nothing. Posts to one Handler looper run in the order they are made, so chart data is set before
 * the task that fills labels and lists.
 */
package app.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Comparator;

import app.binding.ChartsBaseBinding;
import app.budget.storage.BudgetDatabase;
import app.budget.storage.SortKeyFactory;
import app.callbacks.SubAccountReportRecord;
import app.callbacks.ReportRecord;
import app.reports.AccountReportAdapter;
import app.reports.CategoryReportAdapter;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class ReportLoader extends Thread {
    /**
     * Slice colors parsed once in the constructor and handed to getCategorySummaries for the
     * category reports.
     */
    public final ArrayList colors;
    public final Context context;
    public final BudgetDatabase database;
    /**
     * Chart binding whose pieChartFirst and pieChartSecond receive data, held apart from
     * fragment.binding.
     */
    public final app.binding.ChartsBaseBinding chartHolder;
    public final TransactionSummaryFragment fragment;

    public ReportLoader(TransactionSummaryFragment fragment, app.binding.ChartsBaseBinding charts) {
        this.fragment = fragment;
        this.chartHolder = charts;
        // Fragment.getContext() is null once the fragment is detached, so the loader must be built
        // while it is attached, because the database and the color lookup below both use this
        // context.
        this.context = fragment.getContext();
        this.database = new BudgetDatabase(this.context);
        this.colors = new ArrayList();
        // Each string in the array resource goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, failing the constructor.
        for (String colorText : this.context.getResources().getStringArray(2130903043)) {
            this.colors.add(Integer.valueOf(Color.parseColor(colorText)));
        }
    }

    /**
     * Each branch reads mode, startKey and endKey from the fragment once at its start, so later
     * changes to them do not affect a load already running.
     */
    public final void load() {
        final TransactionSummaryFragment fragment = this.fragment;
        final ChartsBaseBinding binding = this.chartHolder;

        if (fragment.mode == 1) {
            int start = fragment.startKey;
            int end = fragment.endKey;
            String currency = MainActivity.currencySymbol;
            double total = this.database.sumExpensesInRange(start, end);

            // The result is read by position only: index 0 holds the list rows, 1 the pie entries
            // and 2 the slice colors.
            ArrayList[] summaries = this.database.getCategorySummaries(start, end, "expense", total, this.colors);
            ArrayList rows = summaries[0];
            ArrayList pieEntries = summaries[1];
            ArrayList sliceColors = summaries[2];

            // With no rows only BalanceTextUpdater kind 1 (the expense zero text) is posted, and
            // pieChartFirst keeps whatever data it had.
            if (rows.size() > 0) {
                CategoryReportAdapter adapter = new CategoryReportAdapter(this.context, rows, start, end, fragment.periodLabel, "expense");
                PieDataSet dataSet = new PieDataSet(pieEntries, "Expenses");
                dataSet.setColors(sliceColors);
                PieData data = new PieData(dataSet);
                data.notifyDataChanged();
                // Chart changes must happen on the main thread, so data and styling go through a
                // posted lambda that turns off the description and legend and draws raw amounts
                // instead of percentages.
                new Handler(Looper.getMainLooper()).post(() -> {
                    binding.pieChartFirst.setData(data);
                    PieChart chart = binding.pieChartFirst;
                    chart.getDescription().setEnabled(false);
                    chart.setUsePercentValues(false);
                    chart.getLegend().setEnabled(false);
                });
                // Posted after the chart lambda, so it runs once the data is set, and kind 1 marks
                // the expense case.
                new Handler(Looper.getMainLooper()).post(new ChartUpdateTask(this, adapter, total, 1));
            } else {
                new Handler(Looper.getMainLooper()).post(new BalanceTextUpdater(this, 1));
            }
        } else if (fragment.mode == 0) {
            int start = fragment.startKey;
            int end = fragment.endKey;
            String currency = MainActivity.currencySymbol;
            double total = this.database.sumIncomeInRange(start, end);

            ArrayList[] summaries = this.database.getCategorySummaries(start, end, "income", total, this.colors);
            ArrayList rows = summaries[0];
            ArrayList pieEntries = summaries[1];
            ArrayList sliceColors = summaries[2];

            // Same flow as the expense branch with income sums, and the empty case posts
            // BalanceTextUpdater kind 0.
            if (rows.size() > 0) {
                CategoryReportAdapter adapter = new CategoryReportAdapter(this.context, rows, start, end, fragment.periodLabel, "income");
                PieDataSet dataSet = new PieDataSet(pieEntries, "Expenses");
                dataSet.setColors(sliceColors);
                PieData data = new PieData(dataSet);
                data.notifyDataChanged();
                new Handler(Looper.getMainLooper()).post(() -> {
                    binding.pieChartFirst.setData(data);
                    PieChart chart = binding.pieChartFirst;
                    chart.getDescription().setEnabled(false);
                    chart.setUsePercentValues(false);
                    chart.getLegend().setEnabled(false);
                });
                new Handler(Looper.getMainLooper()).post(new ChartUpdateTask(this, adapter, total, 0));
            } else {
                new Handler(Looper.getMainLooper()).post(new BalanceTextUpdater(this, 0));
            }
        } else if (fragment.mode == 2) {
            int start = fragment.startKey;
            int end = fragment.endKey;
            String currency = MainActivity.currencySymbol;

            double income = this.database.sumIncomeInRange(start, end);
            double expense = this.database.sumExpensesInRange(start, end);
            // Example: income 800 and expense 1000 give a balance of -200, which the posted
            // updaters show with a leading '- '.
            double balance = income - expense;

            // When neither sum is above zero, the branch skips the chart and the list and posts
            // TotalsTextUpdater kind 0, which clears pieChartSecond and shows the totals.
            if (!(income > 0.0d) && !(expense > 0.0d)) {
                new Handler(Looper.getMainLooper()).post(new TotalsTextUpdater(this, income, expense, balance, 0));
            } else {
                // Two slices in fixed order, income then expense, with colors in the same order;
                // values are narrowed to float for the chart.
                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry((float) income));
                entries.add(new PieEntry((float) expense));

                ArrayList<Integer> sliceColors = new ArrayList<>();
                sliceColors.add(ContextCompat.getColor(this.context, R.color.incomeColor));
                sliceColors.add(ContextCompat.getColor(this.context, R.color.expenseColor));

                PieDataSet dataSet = new PieDataSet(entries, "Accounts");
                dataSet.setColors(sliceColors);
                PieData data = new PieData(dataSet);
                data.notifyDataChanged();
                new Handler(Looper.getMainLooper()).post(() -> {
                    binding.pieChartSecond.setData(data);
                    PieChart chart = binding.pieChartSecond;
                    chart.getDescription().setEnabled(false);
                    chart.setUsePercentValues(false);
                    chart.getLegend().setEnabled(false);
                });

                // One record for each account row with activity in the period, read from the
                // Accounts rows that match the profileID filter.
                ArrayList<ReportRecord> records = new ArrayList<>();
                SQLiteDatabase db = this.database.getReadableDatabase();
                Cursor cursor = db.rawQuery("SELECT * FROM Accounts WHERE profileID = 999", null);

                while (cursor.moveToNext()) {
                    // Column 1 is read as the account id, 2 as its name and 3 as its icon, and
                    // every sum below is keyed by this id.
                    int accountId = cursor.getInt(1);
                    double incomeSum = this.database.sumIncomeByAccount(accountId, start, end);
                    double transferIncome = this.database.sumTransfersByCategory(accountId, start, end);
                    // Example: sumIncomeByAccount 300 and sumTransfersByCategory 50 give a
                    // totalIncome of 350.
                    double totalIncome = incomeSum + transferIncome;

                    double expenseSum = this.database.sumExpensesByAccount(accountId, start, end);
                    double transferExpense = this.database.sumTransfersByAccount(accountId, start, end);
                    double totalExpense = expenseSum + transferExpense;

                    // An account with neither total above zero is left out of the report, together
                    // with its sub-accounts.
                    if (totalIncome > 0.0d || totalExpense > 0.0d) {
                        ArrayList<SubAccountReportRecord> subAccountRecords = new ArrayList<>();
                        String subAccountSql = "SELECT * FROM SubAccounts WHERE accountID = " + accountId;

                        SQLiteDatabase db2 = this.database.getReadableDatabase();
                        Cursor subCursor = db2.rawQuery(subAccountSql, null);

                        // Sub-accounts follow the same rule as accounts: each is kept only if one
                        // of its two totals is above zero, with column 1 as its id and column 2 as
                        // its name.
                        while (subCursor.moveToNext()) {
                            int subAccountId = subCursor.getInt(1);
                            double subIncome = this.database.sumIncomeBySubAccount(subAccountId, start, end);
                            double subTransferIncome = this.database.sumTransfersBySubCategory(subAccountId, start, end);
                            double subTotalIncome = subIncome + subTransferIncome;

                            double subExpense = this.database.sumExpensesBySubAccount(subAccountId, start, end);
                            double subTransferExpense = this.database.sumTransfersBySubAccount(subAccountId, start, end);
                            double subTotalExpense = subExpense + subTransferExpense;

                            if (subTotalIncome > 0.0d || subTotalExpense > 0.0d) {
                                String subName = subCursor.getString(2);
                                String subIncomeStr = BudgetDatabase.formatAmount("income", subTotalIncome);
                                String subExpenseStr = BudgetDatabase.formatAmount("expense", subTotalExpense);
                                SubAccountReportRecord subRecord = new SubAccountReportRecord();
                                subRecord.id = subAccountId;
                                subRecord.name = subName;
                                subRecord.incomeText = subIncomeStr;
                                subRecord.expenseText = subExpenseStr;
                                subAccountRecords.add(subRecord);
                            }
                        }

                        // Each sub-account cursor and its database handle are closed before the
                        // next account row is read.
                        subCursor.close();
                        db2.close();

                        String accountName = cursor.getString(2);
                        int accountIcon = cursor.getInt(3);
                        // The balance uses amountFormat directly, so a negative value keeps
                        // whatever sign amountFormat produces. Example: 350 - 120 gives
                        // amountFormat.format(230.0).
                        String accountBalance = MainActivity.amountFormat.format(totalIncome - totalExpense);
                        String incomeStr = BudgetDatabase.formatAmount("income", totalIncome);
                        String expenseStr = BudgetDatabase.formatAmount("expense", totalExpense);
                        ReportRecord record = new ReportRecord();
                        record.name = accountName;
                        record.accountId = accountId;
                        record.icon = accountIcon;
                        record.totalIncome = totalIncome;
                        record.incomeText = incomeStr;
                        record.expenseText = expenseStr;
                        record.balanceText = accountBalance;
                        record.subAccounts = subAccountRecords;
                        records.add(record);
                    }
                }

                cursor.close();
                db.close();

                // Sorted in descending order of the double key that SortKeyFactory(1) extracts, so
                // keys 50, 200 and 120 come out as 200, 120, 50.
                records.sort(Comparator.comparingDouble(new SortKeyFactory(1)).reversed());
                AccountReportAdapter adapter = new AccountReportAdapter(this.context, records, fragment.periodLabel, start, end);
                // Runs after the chart lambda posted above, so pieChartSecond already has its data
                // when TotalsUpdater invalidates it.
                new Handler(Looper.getMainLooper()).post(new TotalsUpdater(this, income, expense, balance, adapter));
            }
        }
    }

    @Override
    public final void run() {
        // Thread.start() runs this on the new thread, while calling run() directly would query the
        // database on the caller's thread.
        load();
    }
}

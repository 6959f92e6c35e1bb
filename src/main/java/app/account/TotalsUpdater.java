/*
 * Runs on the main thread after ReportLoader finds account data. It fills the income, expense and
 * balance labels, hides labelFourth, redraws the second pie chart and installs the account list
 * adapter.
 */
package app.account;

import app.reports.AccountReportAdapter;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;

public final class TotalsUpdater implements Runnable {
    public final double balance;
    public final AccountReportAdapter adapter;
    public final ReportLoader owner;
    public final double income;
    public final double expense;

    public TotalsUpdater(ReportLoader owner, double income, double expense, double balance, AccountReportAdapter adapter) {
        this.owner = owner;
        this.income = income;
        this.expense = expense;
        this.balance = balance;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        ReportLoader loader = this.owner;
        TransactionSummaryFragment fragment = loader.fragment;
        fragment.binding.labelFirst.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
        // Stripping every '-' before adding '- ' keeps a single leading minus even for a negative
        // expense.
        fragment.binding.labelSecond.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense).replace("-", ""));
        fragment.binding.labelFourth.setVisibility(8);
        // The chart data was set by an earlier post. Invalidating makes the chart redraw on this
        // thread.
        loader.chartHolder.pieChartSecond.invalidate();
        double balance = this.balance;
        // A balance of -40 shows as '- ' + symbol + ' ' + amountFormat.format(-40.0) with the '-'
        // removed, and zero takes the plain branch.
        if (balance < 0.0d) {
            StringBuilder sb = new StringBuilder("- ");
            sb.append(MainActivity.currencySymbol);
            sb.append(" ");
            String text = sb.append(MainActivity.amountFormat.format(balance).replace("-", "")).toString();
            fragment.binding.balanceText.setText(text);
        } else {
            fragment.binding.balanceText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(balance));
        }
        // The adapter is installed last, after all totals are written in this same main-thread
        // pass.
        fragment.binding.recyclerView.setAdapter(this.adapter);
    }
}

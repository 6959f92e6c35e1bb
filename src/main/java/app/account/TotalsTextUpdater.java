package app.account;

import app.settings.PeriodFilterFragment;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;

/**
 * Fills the income, expense and balance texts from fixed totals. The cast of owner depends on
 * kind: kind 0 needs a ReportLoader, and any other kind needs a DataLoader whose target is a
 * PeriodFilterFragment. A mismatch throws ClassCastException.
 */
public final class TotalsTextUpdater implements Runnable {
    public final double balance;
    public final int kind;
    public final double income;
    public final Thread owner;
    public final double expense;

    public TotalsTextUpdater(Thread owner, double income, double expense, double balance, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.income = income;
        this.expense = expense;
        this.balance = balance;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // ReportLoader posts this when neither total is above zero, so the chart is not
            // filled. The loading view is made visible here, not hidden.
            case 0:
                ReportLoader reportLoader = (ReportLoader) this.owner;
                TransactionSummaryFragment transactionSummaryFragment = reportLoader.view;
                transactionSummaryFragment.binding.pieChartSecond.clear();
                transactionSummaryFragment.binding.labelFourth.setVisibility(0);
                transactionSummaryFragment.binding.labelFirst.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                transactionSummaryFragment.binding.labelSecond.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense).replace("-", ""));
                double d = this.balance;
                // For a negative balance all minus signs are removed and "- " is put in front, so
                // -20 shows as "- symbol" plus the formatted 20.
                if (d < 0.0d) {
                    StringBuilder sb = new StringBuilder("- ");
                    sb.append(MainActivity.currencySymbol);
                    sb.append(" ");
                    String text = sb.append(MainActivity.amountFormat.format(d).replace("-", "")).toString();
                    transactionSummaryFragment.binding.balanceText.setText(text);
                    return;
                }
                transactionSummaryFragment.binding.balanceText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(d));
                return;
            default:
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) ((DataLoader) this.owner).target;
                periodFilterFragment.binding.titleText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                periodFilterFragment.binding.subtitleText.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense).replace("-", ""));
                double d2 = this.balance;
                if (d2 < 0.0d) {
                    StringBuilder sb2 = new StringBuilder("- ");
                    sb2.append(MainActivity.currencySymbol);
                    sb2.append(" ");
                    String text2 = sb2.append(MainActivity.amountFormat.format(d2).replace("-", "")).toString();
                    periodFilterFragment.binding.captionText.setText(text2);
                    return;
                }
                periodFilterFragment.binding.captionText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(d2));
                return;
        }
    }
}

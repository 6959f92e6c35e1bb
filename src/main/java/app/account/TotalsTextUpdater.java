/*
 * Writes income, expense and balance texts on the main thread when a report has nothing to chart.
 * Kind 0 serves ReportLoader and targets a TransactionSummaryFragment, also clearing its second
 * pie chart. Any other kind serves DataLoader and targets a PeriodFilterFragment. The owner is
 * held as a Thread and cast per kind, so a kind that does not match its owner fails with
 * ClassCastException.
 */
package app.account;

import app.settings.PeriodFilterFragment;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;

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
            case 0:
                ReportLoader loader = (ReportLoader) this.owner;
                TransactionSummaryFragment fragment = loader.fragment;
                // Clears any pie left from an earlier period, then shows labelFourth.
                fragment.binding.pieChartSecond.clear();
                fragment.binding.labelFourth.setVisibility(0);
                fragment.binding.labelFirst.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                // Every '-' is stripped from the formatted expense before the fixed '- ' prefix,
                // so a negative expense still reads with one minus sign.
                fragment.binding.labelSecond.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense).replace("-", ""));
                double balance = this.balance;
                // Negative example: -150 becomes '- ' + symbol + ' ' + amountFormat.format(-150.0)
                // with its '-' removed, while zero and positive balances take the plain branch.
                if (balance < 0.0d) {
                    StringBuilder sb = new StringBuilder("- ");
                    sb.append(MainActivity.currencySymbol);
                    sb.append(" ");
                    String text = sb.append(MainActivity.amountFormat.format(balance).replace("-", "")).toString();
                    fragment.binding.balanceText.setText(text);
                    return;
                }
                fragment.binding.balanceText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(balance));
                return;
            default:
                // Uses the same sign rules as kind 0 but writes to titleText, subtitleText and
                // captionText.
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) ((DataLoader) this.owner).target;
                periodFilterFragment.binding.titleText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                periodFilterFragment.binding.subtitleText.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense).replace("-", ""));
                double periodBalance = this.balance;
                if (periodBalance < 0.0d) {
                    StringBuilder periodBuilder = new StringBuilder("- ");
                    periodBuilder.append(MainActivity.currencySymbol);
                    periodBuilder.append(" ");
                    String periodText = periodBuilder.append(MainActivity.amountFormat.format(periodBalance).replace("-", "")).toString();
                    periodFilterFragment.binding.captionText.setText(periodText);
                    return;
                }
                periodFilterFragment.binding.captionText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(periodBalance));
                return;
        }
    }
}

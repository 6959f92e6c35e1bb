/*
 * Fills the summary fragment's title with a zero total and shows labelFourth when ReportLoader
 * finds no category rows for the period. Kind 0 is the income case and any other kind is the
 * expense case.
 */
package app.account;

import androidx.core.content.ContextCompat;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class BalanceTextUpdater implements Runnable {
    public final int kind;
    /**
     * Supplies the fragment whose views are written and the context used to resolve the colors.
     */
    public final ReportLoader owner;

    public BalanceTextUpdater(ReportLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReportLoader incomeLoader = this.owner;
                TransactionSummaryFragment incomeFragment = incomeLoader.fragment;
                incomeFragment.binding.labelFourth.setVisibility(0);
                // Income reads symbol + ' 0.00' in incomeColor.
                incomeFragment.binding.titleText.setText(MainActivity.currencySymbol + " 0.00");
                incomeFragment.binding.titleText.setTextColor(ContextCompat.getColor(incomeLoader.context, R.color.incomeColor));
                return;
            default:
                ReportLoader expenseLoader = this.owner;
                // Expense reads '- ' + symbol + ' 0.00' in expenseColor, using the same leading
                // sign as non-zero expense totals.
                StringBuilder sb = new StringBuilder("- ");
                sb.append(MainActivity.currencySymbol);
                sb.append(" 0.00");
                String expenseText = sb.toString();
                TransactionSummaryFragment expenseFragment = expenseLoader.fragment;
                expenseFragment.binding.labelFourth.setVisibility(0);
                expenseFragment.binding.titleText.setText(expenseText);
                expenseFragment.binding.titleText.setTextColor(ContextCompat.getColor(expenseLoader.context, R.color.expenseColor));
                return;
        }
    }
}

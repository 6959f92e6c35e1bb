/*
 * Refreshes the report screen once a total is known: it redraws the first pie chart, installs the
 * category adapter in the list, and writes the total into the fragment's title in either the
 * income or the expense style, then hides labelFourth.
 */
package app.account;

import androidx.core.content.ContextCompat;
import app.reports.CategoryReportAdapter;
import app.binding.ChartsBaseBinding;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class ChartUpdateTask implements Runnable {
    public final int mode;
    public final ReportLoader host;
    public final double amount;
    public final CategoryReportAdapter adapter;

    public ChartUpdateTask(ReportLoader host, CategoryReportAdapter adapter, double amount, int mode) {
        this.mode = mode;
        this.host = host;
        this.adapter = adapter;
        this.amount = amount;
    }

    @Override
    public final void run() {
        ChartsBaseBinding charts = this.host.chartHolder;
        charts.pieChartFirst.invalidate();
        charts.recyclerView.setAdapter(this.adapter);
        TransactionSummaryFragment fragment = this.host.fragment;
        // Mode 0 shows the total as positive, any other mode as negative
        switch (this.mode) {
            case 0:
                // Any minus sign from formatting is stripped, so only the mode shows the sign: an
                // amount of -250 appears without a minus in mode 0 and with a leading "- " in any
                // other mode.
                fragment.binding.titleText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.amount).replace("-", ""));
                fragment.binding.titleText.setTextColor(ContextCompat.getColor(this.host.context, R.color.incomeColor));
                // Both branches hide labelFourth (8 is GONE).
                fragment.binding.labelFourth.setVisibility(8);
                break;
            default:
                fragment.binding.titleText.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.amount).replace("-", ""));
                fragment.binding.titleText.setTextColor(ContextCompat.getColor(this.host.context, R.color.expenseColor));
                fragment.binding.labelFourth.setVisibility(8);
        }

    }
}

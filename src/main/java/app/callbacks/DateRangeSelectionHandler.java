/*
 * Turns a date-range picker selection into day keys and a display label for one of three screens,
 * chosen by actionType: 0 for ExportActivity, 1 for TransactionSummaryFragment, and anything else
 * for PeriodFilterFragment. Each branch formats the start and end milliseconds as "yyMMdd" and
 * parses that to an int, so within one century a later day gives a larger number. It also builds a
 * readable "dd, MMM" label. Branch 0 only stores the values, branch 1 clears the list and posts a
 * RefreshRunnable 200 ms later, and the last branch reloads through the fragment's loader.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.settings.PeriodFilterFragment;
import app.settings.RefreshRunnable;
import app.settings.TransactionSummaryFragment;
import money.manager.budget.flivion.ExportActivity;

public final class DateRangeSelectionHandler implements MaterialPickerOnPositiveButtonClickListener {
    public final int actionType;
    public final Object target;

    public DateRangeSelectionHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        onDateRangeSelected((Pair) selection);
    }

    public final void onDateRangeSelected(Pair dateRange) {
        Object target = this.target;
        switch (actionType) {
            case 0:
                int defaultMode = ExportActivity.DEFAULT_MODE;
                ExportActivity exportActivity = (ExportActivity) target;
                exportActivity.getClass();
                // the pair's text form holds both millisecond values among letters, braces and commas
                String[] tokens = String.valueOf(dateRange).split("\\s+");
                String startDigits = tokens[0].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                String endDigits = tokens[1].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                // parseLong throws NumberFormatException if either piece is empty after stripping,
                // so this branch depends on that two-token text form.
                Long startMillis = Long.parseLong(startDigits.trim());
                Long endMillis = Long.parseLong(endDigits.trim());
                SimpleDateFormat keyFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat labelFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());
                // Format.format accepts a Number as epoch milliseconds; the six digits parse to an
                // int, which drops a leading zero of the year but keeps the numeric order.
                exportActivity.startDate = Integer.parseInt(keyFormat.format(startMillis));
                exportActivity.endDate = Integer.parseInt(keyFormat.format(endMillis));
                // headerText gets the full range label, and the export screen later starts its
                // suggested PDF and Excel file names with this text.
                exportActivity.binding.headerText.setText(labelFormat.format(startMillis) + " - " + labelFormat.format(endMillis));
                return;
            case 1:
                TransactionSummaryFragment transactionSummaryFragment = (TransactionSummaryFragment) target;
                transactionSummaryFragment.getClass();
                SimpleDateFormat summaryKeyFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat summaryLabelFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                // This branch formats the Pair members directly instead of parsing its text form;
                // both routes read the same Long milliseconds.
                transactionSummaryFragment.startKey = Integer.parseInt(summaryKeyFormat.format(dateRange.first));
                transactionSummaryFragment.endKey = Integer.parseInt(summaryKeyFormat.format(dateRange.second));
                // The "\n~ " separator puts the end day on a second line under the start day.
                transactionSummaryFragment.periodLabel = summaryLabelFormat.format(dateRange.first) + "\n~ " + summaryLabelFormat.format(dateRange.second);
                transactionSummaryFragment.binding.periodText.setText(transactionSummaryFragment.periodLabel);
                transactionSummaryFragment.binding.labelFourth.setVisibility(View.VISIBLE);
                // Removing the adapter empties the list at once; the delayed RefreshRunnable with
                // code 2 then runs with the new keys already stored on the fragment.
                transactionSummaryFragment.binding.recyclerView.setAdapter(null);
                new Handler().postDelayed(new RefreshRunnable(transactionSummaryFragment, 2), 200L);
                return;
            default:
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) target;
                periodFilterFragment.getClass();
                String[] filterTokens = String.valueOf(dateRange).split("\\s+");
                String filterStartDigits = filterTokens[0].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                String filterEndDigits = filterTokens[1].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                Long filterStartMillis = Long.parseLong(filterStartDigits.trim());
                Long filterEndMillis = Long.parseLong(filterEndDigits.trim());
                SimpleDateFormat filterKeyFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat filterLabelFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                // Parsing matches branch 0, but the keys go to customStart and customEnd and the
                // label uses a two-digit year.
                periodFilterFragment.customStart = Integer.parseInt(filterKeyFormat.format(filterStartMillis));
                periodFilterFragment.customEnd = Integer.parseInt(filterKeyFormat.format(filterEndMillis));
                periodFilterFragment.binding.statusText.setText(filterLabelFormat.format(filterStartMillis) + "\n~ " + filterLabelFormat.format(filterEndMillis));
                // The reload passes the fragment's current periodType, so the custom keys above
                // must be stored before this call.
                periodFilterFragment.loader.loadPeriod(periodFilterFragment.periodType);
                return;
        }
    }
}

/*
 * Turns a period chosen in the popup into the fragment's startKey and endKey. The keys are written
 * before the delayed reload is posted, so they are in place when it runs. The custom range is the
 * only choice that posts no reload here: it hands the picked range to DateRangeSelectionHandler
 * instead.
 */
package app.settings;

import android.os.Handler;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import util.AmountFormatter;
import app.callbacks.DateRangeSelectionHandler;
import money.manager.budget.flivion.R;

/**
 * Each preset sets periodLabel, startKey and endKey, clears the chart and the list and
 * reloads 200 ms later.
 */
public final class PeriodMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final TransactionSummaryFragment fragment;

    public PeriodMenuItemListener(TransactionSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // This Month leaves its label and keys to resetToThisMonth instead of setting them inline.
        if (item.getItemId() == R.id.thisMonth) {
            fragment.binding.periodText.setText("This Month");
            fragment.resetToThisMonth();
            fragment.binding.pieChartFirst.clear();
            fragment.binding.recyclerView.setAdapter(null);
            new Handler().postDelayed(new RefreshRunnable(fragment, 6), 200L);
        } else if (item.getItemId() == R.id.lastMonth) {
            fragment.binding.periodText.setText("Last Month");
            Calendar cal = Calendar.getInstance();
            // Calendar rolls the year back when needed: from January this lands on December of the
            // previous year, so both parts of the yyMM text change.
            cal.add(Calendar.MONTH, -1);
            fragment.periodLabel = "Last Month";
            fragment.binding.periodText.setText("Last Month");
            // Both keys come from the same month text and differ only in the suffix passed to
            // buildDateKey: "00" for the start and "99" for the end.
            fragment.startKey = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "00");
            fragment.endKey = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "99");
            fragment.binding.pieChartFirst.clear();
            fragment.binding.recyclerView.setAdapter(null);
            new Handler().postDelayed(new RefreshRunnable(fragment, 7), 200L);
        } else if (item.getItemId() == R.id.thisYear) {
            fragment.binding.periodText.setText("This Year");
            Calendar cal = Calendar.getInstance();
            fragment.periodLabel = "This Year";
            fragment.binding.periodText.setText("This Year");
            // The year keys use just the yy text, with four-digit suffixes "0000" and "9999" in
            // place of the month's two-digit ones.
            fragment.startKey = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yy", Locale.getDefault()), new StringBuilder(), "0000");
            fragment.endKey = AmountFormatter.buildDateKey(cal, new SimpleDateFormat("yy", Locale.getDefault()), new StringBuilder(), "9999");
            fragment.binding.pieChartFirst.clear();
            fragment.binding.recyclerView.setAdapter(null);
            new Handler().postDelayed(new RefreshRunnable(fragment, 0), 200L);
        } else if (item.getItemId() == R.id.customPeriod) {
            fragment.binding.periodText.setText("Custom");
            MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
            builder.setTitleText("Select Date Range");
            builder.setTheme(R.style.MaterialCalendarTheme);
            MaterialDatePicker<Pair<Long, Long>> datePicker = builder.build();
            // The picker is shown on the child fragment manager under the tag "DATE_PICKER". Keys
            // and reload are left to DateRangeSelectionHandler once the positive button is
            // pressed, so cancelling changes only the label text.
            datePicker.show(fragment.getChildFragmentManager(), "DATE_PICKER");
            datePicker.addOnPositiveButtonClickListener(new DateRangeSelectionHandler(fragment, 1));
        } else if (item.getItemId() == R.id.allTime) {
            fragment.binding.periodText.setText("All Time");
            fragment.periodLabel = "All Time";
            // 0 and 999999 are the widest six-digit bounds, so no key of that width is left out.
            fragment.startKey = 0;
            fragment.endKey = 999999;
            fragment.binding.pieChartFirst.clear();
            fragment.binding.recyclerView.setAdapter(null);
            new Handler().postDelayed(new RefreshRunnable(fragment, 1), 200L);
        }
        // Returns false for every item, whether it was handled or not.
        return false;
    }
}

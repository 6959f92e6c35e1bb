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

/**
 * Applies a chosen date range to one of three screens. actionType 0 expects an ExportActivity, 1 a
 * TransactionSummaryFragment, and any other value a PeriodFilterFragment.
 */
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
                String[] split = String.valueOf(dateRange).split("\\s+");
                // Removing letters, commas and braces leaves only the digits of each token. The
                // text must split into at least two whitespace-separated tokens, each reducing to
                // one number. Otherwise the indexing or parseLong throws.
                String replaceAll = split[0].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                String replaceAll2 = split[1].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                Long valueOf = Long.parseLong(replaceAll.trim());
                Long valueOf2 = Long.parseLong(replaceAll2.trim());
                // Keys are yyMMdd parsed as an int, so within one century they sort in date order.
                // For example, yy 24, MM 03, dd 05 gives 240305. A leading zero in the year is
                // lost, which keeps the order since every key has the same digit width.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());
                exportActivity.startDate = Integer.parseInt(simpleDateFormat.format(valueOf));
                exportActivity.endDate = Integer.parseInt(simpleDateFormat.format(valueOf2));
                // The export label uses a four-digit year on one line. Both fragment branches use
                // a two-digit year and break the line before "~".
                exportActivity.binding.headerText.setText(simpleDateFormat2.format(valueOf) + " - " + simpleDateFormat2.format(valueOf2));
                return;
            case 1:
                TransactionSummaryFragment transactionSummaryFragment = (TransactionSummaryFragment) target;
                transactionSummaryFragment.getClass();
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                // This branch formats the pair's first and second values directly instead of
                // parsing the pair's text.
                transactionSummaryFragment.startKey = Integer.parseInt(simpleDateFormat3.format(dateRange.first));
                transactionSummaryFragment.endKey = Integer.parseInt(simpleDateFormat3.format(dateRange.second));
                transactionSummaryFragment.periodLabel = simpleDateFormat4.format(dateRange.first) + "\n~ " + simpleDateFormat4.format(dateRange.second);
                transactionSummaryFragment.binding.periodText.setText(transactionSummaryFragment.periodLabel);
                transactionSummaryFragment.binding.labelFourth.setVisibility(View.VISIBLE);
                // The list is emptied now, and the refresh runs 200 ms later with the new keys and
                // label already set.
                transactionSummaryFragment.binding.recyclerView.setAdapter(null);
                new Handler().postDelayed(new RefreshRunnable(transactionSummaryFragment, 2), 200L);
                return;
            default:
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) target;
                periodFilterFragment.getClass();
                // Same text parsing and key format as the export branch.
                String[] split2 = String.valueOf(dateRange).split("\\s+");
                String replaceAll3 = split2[0].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                String replaceAll4 = split2[1].trim().replaceAll("[,ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz{}]", "");
                Long valueOf3 = Long.parseLong(replaceAll3.trim());
                Long valueOf4 = Long.parseLong(replaceAll4.trim());
                SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyMMdd", Locale.getDefault());
                SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                periodFilterFragment.customStart = Integer.parseInt(simpleDateFormat5.format(valueOf3));
                periodFilterFragment.customEnd = Integer.parseInt(simpleDateFormat5.format(valueOf4));
                periodFilterFragment.binding.statusText.setText(simpleDateFormat6.format(valueOf3) + "\n~ " + simpleDateFormat6.format(valueOf4));
                // Once the custom bounds are set, the loader reloads using the current period
                // type.
                periodFilterFragment.loader.loadPeriod(periodFilterFragment.periodType);
                return;
        }
    }
}

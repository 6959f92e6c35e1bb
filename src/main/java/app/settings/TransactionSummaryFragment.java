/*
 * Shows a report list for one period and keeps the period's label and start and end keys in public
 * fields shared by a ReportLoader and four PeriodFilterListener instances. onCreateView inflates
 * the binding first, because resetToThisMonth writes to it. It then sets the default period,
 * builds and starts the loader, and wires the four click targets.
 */
package app.settings;

import app.account.ReportLoader;
import app.binding.ChartsBaseBinding;
import util.AmountFormatter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import money.manager.budget.flivion.MainActivity;

/**
 * Summary screen for one period. It starts on the current month and reloads when
 * MainActivity.refreshIncome is set.
 */
public class TransactionSummaryFragment extends Fragment {

    public ChartsBaseBinding binding;

    public int mode = 1;
    /**
     * Bounds of the active period, built by AmountFormatter.buildDateKey from the same month with
     * suffix "00" for the start and "99" for the end.
     */
    public int startKey, endKey;

    public ReportLoader loader;

    public String periodLabel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, 2131558506, container, false);

        /* Default period: this month */
        resetToThisMonth();

        Context context = getContext();

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(context));

        loader = new ReportLoader(this, binding);
        loader.start();

        // The last argument tells PeriodFilterListener which of the four views was tapped, 0 to 3.
        binding.footerLayout.setOnClickListener(
                new PeriodFilterListener(this, context, 0));

        binding.summaryCard.setOnClickListener(
                new PeriodFilterListener(this, context, 1));

        binding.chartCard.setOnClickListener(
                new PeriodFilterListener(this, context, 2));

        binding.headerCard.setOnClickListener(
                new PeriodFilterListener(this, context, 3));
        
        return binding.getRoot();
    }

    /* Default = this month */
    public final void resetToThisMonth() {

        // Both keys use this calendar, so the default range is the device's current year and month
        // at call time, passed with a yyMM format.
        Calendar cal = Calendar.getInstance();

        periodLabel = "This Month";
        binding.periodText.setText(periodLabel);

        startKey = AmountFormatter.buildDateKey(
                cal,
                new SimpleDateFormat("yyMM", Locale.getDefault()),
                new StringBuilder(),
                "00"
        );

        endKey = AmountFormatter.buildDateKey(
                cal,
                new SimpleDateFormat("yyMM", Locale.getDefault()),
                new StringBuilder(),
                "99"
        );
    }

    @Override
    public final void onResume() {

        super.onResume();

        // The flag is cleared before loading, so one refresh request causes one reload. loader is
        // only assigned in onCreateView, hence the null check.
        if (MainActivity.refreshIncome) {
            MainActivity.refreshIncome = false;

            if (loader != null) {
                loader.load();
            }
        }
    }
}

/*
 * Hosts a period-filtered list with four tabs, forward and back arrows and an add button, and
 * holds the state those controls share: period type, month, year and the custom range keys.
 * onCreateView inflates the layout, creates and starts a DataLoader, seeds month and year from the
 * current date, and posts the first load. TabSelectionListener, NavigationClickListener and
 * DateNavigationTask then change the public fields and call loader.loadPeriod. onResume reloads
 * once after MainActivity signals a completed restore.
 */
package app.settings;

import app.callbacks.DateRangeSelectionHandler;

import app.binding.ProgressTabsBinding;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.DataLoader;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public class PeriodFilterFragment extends Fragment {

    public ProgressTabsBinding binding;

    public int periodType = 1; // 1=Daily, 2=Monthly, 3=All, 4=Custom
    public int customStart = 0, customEnd = 0;
    /**
     * Month is kept 1-based (1..12), as the navigation and tab code assume. Both fields stay zero
     * until onCreateView fills them.
     */
    public int month = 0, year = 0;

    public DataLoader loader;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, 2131558507, container, false);
        View view = binding.getRoot();

        // Period tabs
        TabLayout tabs = binding.tabLayout;
        // Tabs are added in this order so that positions 0 to 3 match the positions
        // TabSelectionListener maps to period types 1 to 4.
        TabLayout.Tab dailyTab = tabs.newTab();
        dailyTab.setText("Daily");
        tabs.addTab(dailyTab);
        tabs = binding.tabLayout;
        TabLayout.Tab monthlyTab = tabs.newTab();
        monthlyTab.setText("Monthly");
        tabs.addTab(monthlyTab);
        tabs = binding.tabLayout;
        TabLayout.Tab allTab = tabs.newTab();
        allTab.setText("All");
        tabs.addTab(allTab);
        tabs = binding.tabLayout;
        TabLayout.Tab customTab = tabs.newTab();
        customTab.setText("Custom");
        tabs.addTab(customTab);

        // Setup RecyclerView
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));

        loader = new DataLoader(getContext(), this);
        loader.start();

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives the 1..12 form that the yyyyMM formatting
        // elsewhere expects.
        month = cal.get(Calendar.MONTH)+1;

        binding.statusText.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(cal.getTime()));
        // The first load runs on a later pass of the main loop, after loader.start() above has
        // run.
        new Handler().post(  () -> {
            loader.loadPeriod(periodType);
        });

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it.
        TabSelectionListener tabListener = new TabSelectionListener(this, 0);
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        binding.fab.setOnClickListener(new NavigationClickListener(this, 0));

        binding.iconView.setOnClickListener(new NavigationClickListener(this, 1));

        binding.badgeImage.setOnClickListener(new NavigationClickListener(this, 2));

        return view;
    }

    public static void showDateRangePicker(PeriodFilterFragment fragment) {

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("Select Date Range");
        builder.setInputMode(0);
        builder.setTheme(R.style.MaterialCalendarTheme);

        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        picker.show(fragment.getChildFragmentManager(), "DATE_PICKER");
        DateRangeSelectionHandler listener = new DateRangeSelectionHandler(fragment, 2);
        picker.addOnPositiveButtonClickListener(listener);

    }

    @Override
    public final void onResume() {

        super.onResume();

        // The static flag is cleared before reloading, so the reload happens once per restore
        // rather than on every later resume. loader is only assigned in onCreateView, hence the
        // null check.
        if (MainActivity.restoreCompleted) {
            MainActivity.restoreCompleted = false;

            binding.itemList.setAdapter(null);
            binding.valueText.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);

            if (loader != null) {
                loader.loadPeriod(periodType);
            }
        }
    }

}

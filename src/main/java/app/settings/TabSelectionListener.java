/*
 * Reacts to tab selection in one of two roles set by the action code. With code 0 its target is a
 * PeriodFilterFragment; any other code treats the target as a ViewPager2 and moves it to the
 * tapped tab. In the fragment role it maps tab positions 0 to 3 to period types 1 to 4, resets the
 * header, arrows and list for the new type, and posts a TabRefreshTask 250 ms later to reload.
 * Only selection is handled; unselect and reselect do nothing.
 */
package app.settings;

import app.callbacks.MultiClickListener;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.AmountFormatter;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int action;
    public final Object target;

    public TabSelectionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (action) {
            case 0:
                PeriodFilterFragment fragment = (PeriodFilterFragment) target;
                // These resets run before any early return, so the arrows reappear and the
                // header's click listener is dropped on every selection; the Custom branch adds it
                // back.
                fragment.binding.iconView.setVisibility(View.VISIBLE);
                fragment.binding.badgeImage.setVisibility(View.VISIBLE);
                fragment.binding.statusText.setOnClickListener(null);
                Handler handler;
                if (fragment.binding.tabLayout.getSelectedTabPosition() == 0) {
                    // Selecting the tab that already matches periodType returns here without
                    // clearing or reloading.
                    if (fragment.periodType == 1) {
                        return;
                    }
                    fragment.periodType = 1;
                    // Builds the header from the stored month, e.g. month 7 becomes "07" so that
                    // year plus text parses as yyyyMM, then shows it as "MMM yyyy".
                    String monthStr = String.valueOf(fragment.month);
                    if (fragment.month < 10) monthStr = "0" + fragment.month;
                    try {
                        String ym = fragment.year + monthStr;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                        Date date = sdf.parse(ym);
                        fragment.binding.statusText.setText(new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date));
                    } catch (ParseException pe) { pe.printStackTrace(); }
                    fragment.binding.itemList.setAdapter(null);
                    fragment.binding.valueText.setVisibility(View.GONE);
                    handler = new Handler();
                    handler.postDelayed(new TabRefreshTask(this, 0), 250);
                } else if (fragment.binding.tabLayout.getSelectedTabPosition() == 1) {
                    if (fragment.periodType == 2) return;
                    fragment.periodType = 2;
                    fragment.binding.statusText.setText(String.valueOf(fragment.year));
                    fragment.binding.itemList.setAdapter(null);
                    fragment.binding.valueText.setVisibility(View.GONE);
                    handler = new Handler();
                    handler.postDelayed(new TabRefreshTask(this, 1), 250);
                } else if (fragment.binding.tabLayout.getSelectedTabPosition() == 2) {
                    if (fragment.periodType == 3) return;
                    fragment.periodType = 3;
                    // All has no period to step through, so both arrows are hidden and the header
                    // is blanked. INVISIBLE keeps their layout space, unlike GONE.
                    fragment.binding.iconView.setVisibility(View.INVISIBLE);
                    fragment.binding.badgeImage.setVisibility(View.INVISIBLE);
                    fragment.binding.statusText.setText("");
                    fragment.binding.itemList.setAdapter(null);
                    fragment.binding.valueText.setVisibility(View.GONE);
                    handler = new Handler();
                    handler.postDelayed(new TabRefreshTask(this, 2), 250);
                } else if (fragment.binding.tabLayout.getSelectedTabPosition() == 3) {
                    if (fragment.periodType == 4) return;
                    fragment.periodType = 4;
                    fragment.binding.iconView.setVisibility(View.INVISIBLE);
                    fragment.binding.badgeImage.setVisibility(View.INVISIBLE);
                    // Day is fixed to 1 so that a current day such as 31 cannot roll the date into
                    // the following month once MONTH is set. Both range keys come from this same
                    // calendar and yyMM format and differ only in the suffix passed, "00" or "99".
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, fragment.year);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, fragment.month - 1);
                    fragment.customStart = AmountFormatter.buildDateKey(calendar, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "00");
                    fragment.customEnd = AmountFormatter.buildDateKey(calendar, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "99");
                    fragment.binding.statusText.setText("01, " + new SimpleDateFormat("MMM yy", Locale.getDefault()).format(calendar.getTime()) + "\n ~ 31, " + new SimpleDateFormat("MMM yy", Locale.getDefault()).format(calendar.getTime()));
                    // In Custom mode, tapping the header goes to MultiClickListener with code 7.
                    // The delayed code 3 task reloads this month's range and then opens the date
                    // range picker.
                    fragment.binding.statusText.setOnClickListener(new MultiClickListener(this, 7));
                    handler = new Handler();
                    handler.postDelayed(new TabRefreshTask(this, 3), 250);
                }
                break;
            default:
                int pos = tab.getPosition();
                ViewPager2 viewPager = (ViewPager2) target;
                // Switching pages during a fake drag throws an IllegalStateException instead of
                // being ignored. Otherwise the pager scrolls smoothly to the tab's position.
                if (viewPager.isFakeDragging())
                    throw new IllegalStateException(
                            "Cannot change current item when ViewPager2 is fake dragging");
                viewPager.setCurrentItem(pos, true);
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

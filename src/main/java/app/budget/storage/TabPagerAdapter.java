/*
 * Supplies a ViewPager2 with four fragment pages. Each position maps to a fixed fragment class,
 * and a new fragment is built every time the pager asks for one.
 */
package app.budget.storage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.OverviewFragment;
import app.settings.PeriodFilterFragment;
import app.settings.SettingsFragment;
import app.settings.TransactionSummaryFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(FragmentActivity fragment) {
        super(fragment);
    }

    // Number of pages.
    @Override
    public final int getItemCount() {
        return 4;
    }

    // Pages in tab order: transactions, statistics, budget, settings.
    @Override
    public final Fragment createFragment(int position) {
        // Position 3, and any position outside 0 to 2, falls through to the settings page.
        switch (position) {
            case 0:
                return new PeriodFilterFragment();
            case 1:
                return new TransactionSummaryFragment();
            case 2:
                return new OverviewFragment();
            default:
                return new SettingsFragment();
        }
    }
}

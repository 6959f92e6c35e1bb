/*
 * Delayed follow-up for TabSelectionListener. Codes 0 to 3 reload the fragment held as the
 * listener's target with its current period type, while code 4 and unknown codes open the date
 * range picker. Code 3, posted for the Custom tab, reloads first and then posts code 4, so the
 * picker opens on a later main-loop pass.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

public final class TabRefreshTask implements Runnable {
    public final TabSelectionListener owner;
    public final int action;

    public TabRefreshTask(TabSelectionListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The target is cast, so this works only for a listener built with a
                // PeriodFilterFragment.
                PeriodFilterFragment dailyFragment = (PeriodFilterFragment) owner.target;
                dailyFragment.loader.loadPeriod(dailyFragment.periodType);
                break;
            case 1:
                PeriodFilterFragment monthlyFragment = (PeriodFilterFragment) owner.target;
                monthlyFragment.loader.loadPeriod(monthlyFragment.periodType);
                break;
            case 2:
                PeriodFilterFragment allFragment = (PeriodFilterFragment) owner.target;
                allFragment.loader.loadPeriod(allFragment.periodType);
                break;
            case 3:
                PeriodFilterFragment customFragment = (PeriodFilterFragment) owner.target;
                customFragment.loader.loadPeriod(customFragment.periodType);
                new Handler(Looper.getMainLooper()).post(new TabRefreshTask(owner, 4));
                break;
            case 4:
            default:
                PeriodFilterFragment.showDateRangePicker((PeriodFilterFragment) owner.target);
                break;
        }
    }
}

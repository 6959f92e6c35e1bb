package app.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * Deferred load for TabSelectionListener. The target must be a PeriodFilterFragment, which holds
 * only for listeners made with action 0.
 */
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
                PeriodFilterFragment frag = (PeriodFilterFragment) owner.target;
                frag.loader.loadPeriod(frag.periodType);
                break;
            case 1:
                PeriodFilterFragment frag1 = (PeriodFilterFragment) owner.target;
                frag1.loader.loadPeriod(frag1.periodType);
                break;
            case 2:
                PeriodFilterFragment frag2 = (PeriodFilterFragment) owner.target;
                frag2.loader.loadPeriod(frag2.periodType);
                break;
            case 3:
                PeriodFilterFragment f = (PeriodFilterFragment) owner.target;
                f.loader.loadPeriod(f.periodType);
                // Custom period: the month just set up is loaded first, then the date range picker
                // opens in a later post.
                new Handler(Looper.getMainLooper()).post(new TabRefreshTask(owner, 4));
                break;
            case 4:
            default:
                PeriodFilterFragment.showDateRangePicker((PeriodFilterFragment) owner.target);
                break;
        }
    }
}

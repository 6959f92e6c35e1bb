/*
 * Runs the fragment's loader after a delay posted by the period and mode listeners. Each case,
 * default included, calls fragment.loader.load(), so the action value chosen by callers never
 * changes what runs.
 */
package app.settings;

public final class RefreshRunnable implements Runnable {
    public final int action;
    public final TransactionSummaryFragment fragment;

    public RefreshRunnable(TransactionSummaryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> fragment.loader.load();
            case 1 -> fragment.loader.load();
            case 2 -> fragment.loader.load();
            case 3 -> fragment.loader.load();
            case 4 -> fragment.loader.load();
            case 5 -> fragment.loader.load();
            case 6 -> fragment.loader.load();
            default -> fragment.loader.load();
        }
    }
}

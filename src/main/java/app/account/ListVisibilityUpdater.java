package app.account;

import app.settings.PeriodFilterFragment;

/**
 * Every kind does the same thing: show the empty text (0) and hide the progress bar (8) when
 * DataLoader finds no rows. The owner's target must be a PeriodFilterFragment, or the cast throws.
 */
public final class ListVisibilityUpdater implements Runnable {
    public final int kind;
    public final DataLoader owner;

    public ListVisibilityUpdater(DataLoader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PeriodFilterFragment monthsFragment = (PeriodFilterFragment) this.owner.target;
                monthsFragment.binding.valueText.setVisibility(0);
                monthsFragment.binding.progressBar.setVisibility(8);
                return;
            case 1:
                PeriodFilterFragment yearsFragment = (PeriodFilterFragment) this.owner.target;
                yearsFragment.binding.valueText.setVisibility(0);
                yearsFragment.binding.progressBar.setVisibility(8);
                return;
            default:
                PeriodFilterFragment daysFragment = (PeriodFilterFragment) this.owner.target;
                daysFragment.binding.valueText.setVisibility(0);
                daysFragment.binding.progressBar.setVisibility(8);
                return;
        }
    }
}

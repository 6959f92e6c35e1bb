package app.account;

import app.settings.PeriodFilterFragment;

/**
 * Every kind does the same thing: show the progress view (0) and hide the content (8) while
 * DataLoader works. The owner's target must be a PeriodFilterFragment, or the cast throws.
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
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) this.owner.target;
                periodFilterFragment.binding.valueText.setVisibility(0);
                periodFilterFragment.binding.progressBar.setVisibility(8);
                return;
            case 1:
                PeriodFilterFragment periodFilterFragment2 = (PeriodFilterFragment) this.owner.target;
                periodFilterFragment2.binding.valueText.setVisibility(0);
                periodFilterFragment2.binding.progressBar.setVisibility(8);
                return;
            default:
                PeriodFilterFragment periodFilterFragment3 = (PeriodFilterFragment) this.owner.target;
                periodFilterFragment3.binding.valueText.setVisibility(0);
                periodFilterFragment3.binding.progressBar.setVisibility(8);
                return;
        }
    }
}

/*
 * Shows a ViewAccountActivity's loading view by setting it to View.VISIBLE (0), and both kinds do
 * the same.
 */
package app.account;

import money.manager.budget.flivion.ViewAccountActivity;

public final class AccountLoadingVisibility implements Runnable {
    public final int kind;
    /**
     * Its target must be a ViewAccountActivity, or the cast in run throws ClassCastException.
     */
    public final DetailController owner;

    public AccountLoadingVisibility(DetailController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewAccountActivity) this.owner.target).binding.loadingView.setVisibility(0);
                return;
            default:
                ((ViewAccountActivity) this.owner.target).binding.loadingView.setVisibility(0);
                return;
        }
    }
}

/*
 * Shows a ViewCategoryActivity's loading view by setting it to View.VISIBLE (0), and both kinds
 * are the same.
 */
package app.account;

import money.manager.budget.flivion.ViewCategoryActivity;

public final class CategoryLoadingVisibility implements Runnable {
    public final int kind;
    /**
     * Its target must be a ViewCategoryActivity, or run throws ClassCastException.
     */
    public final DetailController owner;

    public CategoryLoadingVisibility(DetailController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewCategoryActivity) this.owner.target).binding.loadingView.setVisibility(0);
                return;
            default:
                ((ViewCategoryActivity) this.owner.target).binding.loadingView.setVisibility(0);
                return;
        }
    }
}

/*
 * Swaps a freshly built CategoryAdapter into the activity's itemList, writes the total into
 * titleText and then hides the loading view, all in one main-thread pass.
 */
package app.account;

import app.category.CategoryAdapter;
import money.manager.budget.flivion.ViewCategoryActivity;

/**
 * Publishes a category view's list and total on the main thread, and both kinds are identical. The
 * owning DetailController formats the total, and the owner's target must be a ViewCategoryActivity.
 */
public final class CategoryViewUpdater implements Runnable {
    /**
     * Raw total, whose text comes only from DetailController.formatAmount at run time.
     */
    public final double amount;
    /**
     * Replaces whatever adapter itemList held before.
     */
    public final CategoryAdapter adapter;
    public final int kind;
    /**
     * Provides both the target activity and the amount formatting.
     */
    public final DetailController owner;

    public CategoryViewUpdater(DetailController owner, CategoryAdapter adapter, double amount, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.amount = amount;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DetailController controller = this.owner;
                ViewCategoryActivity activity = (ViewCategoryActivity) controller.target;
                activity.binding.itemList.setAdapter(this.adapter);
                activity.binding.titleText.setText(controller.formatAmount(this.amount));
                // 8 is View.GONE, so the loading view that CategoryLoadingVisibility showed is
                // hidden only after the list and title are set.
                activity.binding.loadingView.setVisibility(8);
                return;
            default:
                DetailController subCategoryController = this.owner;
                ViewCategoryActivity subCategoryActivity = (ViewCategoryActivity) subCategoryController.target;
                subCategoryActivity.binding.itemList.setAdapter(this.adapter);
                subCategoryActivity.binding.titleText.setText(subCategoryController.formatAmount(this.amount));
                subCategoryActivity.binding.loadingView.setVisibility(8);
                return;
        }
    }
}

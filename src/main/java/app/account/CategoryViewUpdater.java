package app.account;

import app.category.CategoryAdapter;
import money.manager.budget.flivion.ViewCategoryActivity;

/**
 * Publishes a category view's list and total on the main thread, and both kinds are identical. The
 * owning DetailController formats the total, and the owner's target must be a ViewCategoryActivity.
 */
public final class CategoryViewUpdater implements Runnable {
    public final double amount;
    public final CategoryAdapter adapter;
    public final int kind;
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
                DetailController reportWorker = this.owner;
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) reportWorker.target;
                viewCategoryActivity.binding.itemList.setAdapter(this.adapter);
                viewCategoryActivity.binding.titleText.setText(reportWorker.formatAmount(this.amount));
                // The loading view is hidden last, after the list and total are set.
                viewCategoryActivity.binding.loadingView.setVisibility(8);
                return;
            default:
                DetailController reportWorker2 = this.owner;
                ViewCategoryActivity viewCategoryActivity2 = (ViewCategoryActivity) reportWorker2.target;
                viewCategoryActivity2.binding.itemList.setAdapter(this.adapter);
                viewCategoryActivity2.binding.titleText.setText(reportWorker2.formatAmount(this.amount));
                viewCategoryActivity2.binding.loadingView.setVisibility(8);
                return;
        }
    }
}

package app.account;

import app.categories.CategoryAdapter;
import money.manager.budget.flivion.ViewCategoryActivity;

/**
 * Publishes a category view's list and total on the main thread, and both kinds are identical. The
 * owning ReportWorker formats the total, and the owner's target must be a ViewCategoryActivity.
 */
public final class CategoryViewUpdater implements Runnable {
    public final double amount;
    public final CategoryAdapter adapter;
    public final int kind;
    public final ReportWorker owner;

    public CategoryViewUpdater(ReportWorker reportWorker, CategoryAdapter categoryAdapter, double d, int i) {
        this.kind = i;
        this.owner = reportWorker;
        this.adapter = categoryAdapter;
        this.amount = d;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReportWorker reportWorker = this.owner;
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) reportWorker.target;
                viewCategoryActivity.binding.categoryList.setAdapter(this.adapter);
                viewCategoryActivity.binding.totalText.setText(reportWorker.formatAmount(this.amount));
                // The loading view is hidden last, after the list and total are set.
                viewCategoryActivity.binding.loadingView.setVisibility(8);
                return;
            default:
                ReportWorker reportWorker2 = this.owner;
                ViewCategoryActivity viewCategoryActivity2 = (ViewCategoryActivity) reportWorker2.target;
                viewCategoryActivity2.binding.categoryList.setAdapter(this.adapter);
                viewCategoryActivity2.binding.totalText.setText(reportWorker2.formatAmount(this.amount));
                viewCategoryActivity2.binding.loadingView.setVisibility(8);
                return;
        }
    }
}

package budget.ui.list;

import app.account.DetailController;
import app.model.Account;
import app.model.CategoryItem;
import app.model.SubItem;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a chosen budget row into an account or category item and hands it to the listener's
 * dialog.
 */
public final class DialogItemClickListener implements View.OnClickListener {
    // 0 builds an account item, any other value a category item
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int categoryID;
    public final Dialog dialog;
    public final int position;

    /**
     * i is the position, i2 is the categoryID and i3 is the type, which is not the field order.
     */
    public DialogItemClickListener(RecyclerView.Adapter adapter, Dialog dialog, int i, int i2, int i3) {
        this.type = i3;
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = i;
        this.categoryID = i2;
    }

    @Override
    public final void onClick(View view) {
        // The row is read from items at click time, so it follows any change to the list since
        // this listener was made. The adapter must be a BudgetSummaryAdapter.
        switch (this.type) {
            case 0:
                BudgetSummaryAdapter budgetSummaryAdapter = (BudgetSummaryAdapter) this.adapter;
                // The selection dialog closes before the listener is called, and the row's total
                // is passed both inside the new item and as the amount.
                this.dialog.dismiss();
                Account account = new Account(((SubItem) budgetSummaryAdapter.items.get(this.position)).id, ((SubItem) budgetSummaryAdapter.items.get(this.position)).name, ((SubItem) budgetSummaryAdapter.items.get(this.position)).iconPosition, ((SubItem) budgetSummaryAdapter.items.get(this.position)).total);
                double d = ((SubItem) budgetSummaryAdapter.items.get(this.position)).total;
                DetailController reportWorker = budgetSummaryAdapter.listener;
                int i = this.categoryID;
                reportWorker.showAmountDialog(i, d, account);
                break;
            default:
                BudgetSummaryAdapter budgetSummaryAdapter2 = (BudgetSummaryAdapter) this.adapter;
                this.dialog.dismiss();
                CategoryItem categoryItem = new CategoryItem(((SubItem) budgetSummaryAdapter2.items.get(this.position)).id, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).name, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).iconPosition, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).total);
                double d2 = ((SubItem) budgetSummaryAdapter2.items.get(this.position)).total;
                DetailController reportWorker2 = budgetSummaryAdapter2.listener;
                int i2 = this.categoryID;
                reportWorker2.showBudgetDialog(i2, d2, categoryItem);
                break;
        }
    }
}

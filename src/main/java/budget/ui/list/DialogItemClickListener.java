/*
 * Handles a click on a BudgetSummaryAdapter row shown inside a dialog. It closes the dialog and
 * copies the SubItem at the stored position into a new Account (type 0) or CategoryItem (any other
 * type), using its id, name, icon position and total. It then hands that object, the total and the
 * icon resource to the adapter's DetailController. The adapter must be a BudgetSummaryAdapter, or
 * the cast in onClick() throws.
 */
package budget.ui.list;

import app.account.DetailController;
import app.model.Account;
import app.model.CategoryItem;
import app.model.SubItem;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DialogItemClickListener implements View.OnClickListener {
    // 0 builds an account item, any other value a category item
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Passed unchanged to the controller's dialog method.
     */
    public final int iconResource;
    public final Dialog dialog;
    /**
     * Index into the adapter's items. It is read at click time, not when the listener is built, so
     * the list must still have an element there.
     */
    public final int position;

    /**
     * The arguments come as position, iconResource and type, which is not the field order.
     */
    public DialogItemClickListener(RecyclerView.Adapter adapter, Dialog dialog, int position, int iconResource, int type) {
        this.type = type;
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
        this.iconResource = iconResource;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BudgetSummaryAdapter budgetSummaryAdapter = (BudgetSummaryAdapter) this.adapter;
                // Dismissing first means the dialog closes even if the lookup below throws.
                this.dialog.dismiss();
                Account account = new Account(((SubItem) budgetSummaryAdapter.items.get(this.position)).id, ((SubItem) budgetSummaryAdapter.items.get(this.position)).name, ((SubItem) budgetSummaryAdapter.items.get(this.position)).iconPosition, ((SubItem) budgetSummaryAdapter.items.get(this.position)).total);
                double amount = ((SubItem) budgetSummaryAdapter.items.get(this.position)).total;
                DetailController controller = budgetSummaryAdapter.listener;
                // The amount passed is the SubItem's total, the same value copied into the new
                // Account.
                controller.showAmountDialog(this.iconResource, amount, account);
                break;
            default:
                BudgetSummaryAdapter budgetSummaryAdapter2 = (BudgetSummaryAdapter) this.adapter;
                this.dialog.dismiss();
                CategoryItem categoryItem = new CategoryItem(((SubItem) budgetSummaryAdapter2.items.get(this.position)).id, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).name, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).iconPosition, ((SubItem) budgetSummaryAdapter2.items.get(this.position)).total);
                double amount2 = ((SubItem) budgetSummaryAdapter2.items.get(this.position)).total;
                DetailController controller2 = budgetSummaryAdapter2.listener;
                controller2.showBudgetDialog(this.iconResource, amount2, categoryItem);
                break;
        }
    }
}

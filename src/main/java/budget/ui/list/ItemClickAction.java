/*
 * Runs the action for one row, chosen by type. Types 0 and 1 pass an Account or CategoryItem from
 * an IconPickerAdapter, with its monthly budget, to that adapter's DetailController, then dismiss
 * its dialog. Type 2 opens ViewAccountActivity for a row of an AccountReportAdapter. Any other
 * value opens ViewCategoryActivity for a row of a CategoryReportAdapter. The adapter must be of
 * the class its type expects, or the cast throws ClassCastException.
 */
package budget.ui.list;

import app.account.DetailController;
import app.callbacks.ReportRecord;
import app.callbacks.CategorySummaryRecord;
import app.model.Account;
import app.model.CategoryItem;
import app.reports.AccountReportAdapter;
import app.reports.CategoryReportAdapter;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import money.manager.budget.flivion.ViewAccountActivity;
import money.manager.budget.flivion.ViewCategoryActivity;

public final class ItemClickAction implements Runnable {
    // Selects which adapter the action belongs to and what it does
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * For types 0 and 1 this is the icon resource and second is the list position; for the other
     * types this is the list position and second is the icon resource.
     */
    public final int first;
    public final int second;

    /**
     * Argument order differs from field order: first, second, then the type.
     */
    public ItemClickAction(RecyclerView.Adapter adapter, int first, int second, int type) {
        this.type = type;
        this.adapter = adapter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                IconPickerAdapter iconPickerAdapter = (IconPickerAdapter) this.adapter;
                // The amount handed on is the account's monthlyBudget.
                double amount = ((Account) iconPickerAdapter.items.get(this.second)).monthlyBudget;
                int position = this.second;
                DetailController controller = iconPickerAdapter.listener;
                int iconResource = this.first;
                Account account = (Account) iconPickerAdapter.items.get(position);
                controller.showAmountDialog(iconResource, amount, account);
                // Dismissed only after the controller call returns, so an exception there leaves
                // the dialog open.
                iconPickerAdapter.dialog.dismiss();
                break;
            case 1:
                IconPickerAdapter iconPickerAdapter2 = (IconPickerAdapter) this.adapter;
                double amount2 = ((CategoryItem) iconPickerAdapter2.items.get(this.second)).monthlyBudget;
                int position2 = this.second;
                DetailController controller2 = iconPickerAdapter2.listener;
                int iconResource2 = this.first;
                CategoryItem categoryItem = (CategoryItem) iconPickerAdapter2.items.get(position2);
                controller2.showBudgetDialog(iconResource2, amount2, categoryItem);
                iconPickerAdapter2.dialog.dismiss();
                break;
            case 2:
                // The extras carry the row's name and account id, the adapter's time and date
                // range, and second as the icon; ViewAccountActivity must read these same keys.
                AccountReportAdapter accountReportAdapter = (AccountReportAdapter) this.adapter;
                Intent intent = new Intent(accountReportAdapter.context, ViewAccountActivity.class);
                intent.putExtra("accountName", ((ReportRecord) accountReportAdapter.items.get(this.first)).name);
                intent.putExtra("subAccountName", "");
                intent.putExtra("time", accountReportAdapter.time);
                intent.putExtra("id", ((ReportRecord) accountReportAdapter.items.get(this.first)).accountId);
                intent.putExtra("icon", this.second);
                intent.putExtra("startDate", accountReportAdapter.startDate);
                intent.putExtra("endDate", accountReportAdapter.endDate);
                accountReportAdapter.context.startActivity(intent);
                break;
            default:
                // With first = 3, the record at index 3 supplies the name, color, formatted amount
                // and id, while the adapter supplies the dates, time and type.
                CategoryReportAdapter categoryReportAdapter = (CategoryReportAdapter) this.adapter;
                Intent intent2 = new Intent(categoryReportAdapter.context, ViewCategoryActivity.class);
                intent2.putExtra("name", ((CategorySummaryRecord) categoryReportAdapter.items.get(this.first)).name);
                intent2.putExtra("color", ((CategorySummaryRecord) categoryReportAdapter.items.get(this.first)).color);
                intent2.putExtra("icon", this.second);
                intent2.putExtra("amount", ((CategorySummaryRecord) categoryReportAdapter.items.get(this.first)).formattedAmount);
                intent2.putExtra("startDate", categoryReportAdapter.startDate);
                intent2.putExtra("endDate", categoryReportAdapter.endDate);
                intent2.putExtra("categoryID", ((CategorySummaryRecord) categoryReportAdapter.items.get(this.first)).id);
                intent2.putExtra("time", categoryReportAdapter.time);
                intent2.putExtra("type", categoryReportAdapter.type);
                categoryReportAdapter.context.startActivity(intent2);
                break;
        }
    }
}

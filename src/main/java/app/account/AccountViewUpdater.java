/*
 * Publishes a loaded account view on the main thread. It installs the record list adapter, hides
 * the loading view and writes the income, expense and balance texts into the ViewAccountActivity
 * that the DetailController targets. Both kinds run the same steps, and the numbers arrive already
 * computed and are only formatted here.
 */
package app.account;

import app.adapter.RecordAdapter;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewAccountActivity;

public final class AccountViewUpdater implements Runnable {
    public final RecordAdapter adapter;
    public final int kind;
    /**
     * Shown as given in titleText, without the currency formatting applied to income and expense.
     */
    public final String balanceText;
    public final DetailController owner;
    public final double income;
    public final double expense;

    public AccountViewUpdater(DetailController owner, RecordAdapter adapter, double income, double expense, String balanceText, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.income = income;
        this.expense = expense;
        this.balanceText = balanceText;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DetailController subAccountController = this.owner;
                ViewAccountActivity subAccountActivity = (ViewAccountActivity) subAccountController.target;
                subAccountActivity.binding.recyclerView.setAdapter(this.adapter);
                // 8 is View.GONE, so the spinner goes away in the same pass that attaches the
                // list.
                subAccountActivity.binding.loadingView.setVisibility(8);
                subAccountActivity.binding.detailText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                // Expense gets a literal '- ' prefix, so 45.5 reads '- ' + symbol + ' ' +
                // amountFormat.format(45.5). No '-' is removed from the formatted value here.
                subAccountActivity.binding.dateText.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense));
                subAccountActivity.binding.titleText.setText(this.balanceText);
                return;
            default:
                DetailController controller = this.owner;
                ViewAccountActivity activity = (ViewAccountActivity) controller.target;
                activity.binding.recyclerView.setAdapter(this.adapter);
                activity.binding.loadingView.setVisibility(8);
                activity.binding.detailText.setText(MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.income));
                activity.binding.dateText.setText("- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(this.expense));
                activity.binding.titleText.setText(this.balanceText);
                return;
        }
    }
}

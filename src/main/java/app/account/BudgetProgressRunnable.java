/*
 * Builds and shows a dialog with up to two progress sections, read from the picker activity's
 * draft when run() executes. Each section is made visible only when its limit is positive. It then
 * shows the percent used, the limit, the amount paid and what remains, formatted by
 * TransactionPicker.formatAmount. The dialog cannot be cancelled by back or outside taps, so the
 * btnExit listener (GenericClickListener mode 5, given the dialog) is the way to close it.
 */
package app.account;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.callbacks.GenericClickListener;
import app.callbacks.TransactionDraft;
import money.manager.budget.flivion.R;

/**
 * Shows a dialog with progress against a limit. model.categoryBudget is the limit for the first section
 * and model.accountBudget for the second. amountPaid and subAmountPaid are the amounts spent against
 * each.
 */
public final class BudgetProgressRunnable implements Runnable {
    public final TransactionPicker owner;
    public final double amountPaid;
    public final double subAmountPaid;

    /**
     * The spent amounts are fixed here, but the limits and names are read from the draft only when
     * run() executes, so any draft changes made in between are what get shown.
     */
    public BudgetProgressRunnable(TransactionPicker owner, double categoryExpense, double accountExpense) {
        this.owner = owner;
        this.amountPaid = categoryExpense;
        this.subAmountPaid = accountExpense;
    }

    @Override
    public final void run() {
        TransactionPicker picker = owner;
        Dialog progressDialog = new Dialog(picker.context);
        progressDialog.setContentView(R.layout.view_progress);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Together with the transparent
        // background set below, only the layout's own shape is visible.
        progressDialog.getWindow().setLayout(-1, -2);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TransactionDraft model = picker.activity.draft;
        // A limit of zero or less leaves the section's visibility as the layout set it, and it
        // also keeps the division below from dividing by zero.
        if (model.categoryBudget > 0.0) {
            progressDialog.findViewById(R.id.limitLayout).setVisibility(View.VISIBLE);
            ((TextView) progressDialog.findViewById(R.id.limitTitle)).setText(model.categoryName);
            ((ImageView) progressDialog.findViewById(R.id.limitImage)).setImageResource(model.categoryIcon);
            ((ProgressBar) progressDialog.findViewById(R.id.limit_progress)).setProgress
                    (Integer.parseInt(new DecimalFormat("####0").
                            format((amountPaid / model.categoryBudget) * 100.0)));
            ((TextView) progressDialog.findViewById(R.id.limitTotal)).setText(TransactionPicker.formatAmount(model.categoryBudget, false));
            ((TextView) progressDialog.findViewById(R.id.limitPaid)).setText(TransactionPicker.formatAmount(amountPaid, true));
            ((TextView) progressDialog.findViewById(R.id.limitRemaining)).setText(TransactionPicker.formatAmount(model.categoryBudget - amountPaid, false));
        }
        // This section repeats the same steps for the account limit using subAmountPaid. Both
        // sections can be visible at once.
        if (model.accountBudget > 0.0) {
            progressDialog.findViewById(R.id.subLimitLayout).setVisibility(View.VISIBLE);
            ((TextView) progressDialog.findViewById(R.id.subLimitTitle)).setText(model.accountName);
            ((ImageView) progressDialog.findViewById(R.id.subLimitImage)).setImageResource(model.accountIcon);
            ((ProgressBar) progressDialog.findViewById(R.id.sublimit_progress))
                    .setProgress(Integer.parseInt(new DecimalFormat("####0").format((subAmountPaid / model.accountBudget) * 100.0)));
            ((TextView) progressDialog.findViewById(R.id.subLimitTotal)).setText(TransactionPicker.formatAmount(model.accountBudget, false));
            ((TextView) progressDialog.findViewById(R.id.subLimitPaid)).setText(TransactionPicker.formatAmount(subAmountPaid, true));
            ((TextView) progressDialog.findViewById(R.id.subLimitRemaining)).setText(TransactionPicker.formatAmount(model.accountBudget - subAmountPaid, false));
        }
        ((Button) progressDialog.findViewById(R.id.btnExit)).setOnClickListener(new GenericClickListener(5, picker, progressDialog));
        progressDialog.show();
    }
}

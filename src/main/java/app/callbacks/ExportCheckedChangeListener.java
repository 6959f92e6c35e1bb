/*
 * Maps export-type toggles to the ExportActivity.exportType code, with one listener instance per
 * toggle and actionType choosing the code. Checking the toggle for actionType 0 sets 4, 1 sets 3,
 * 2 sets 2, 3 sets 1, and any other value sets 0. Unchecking leaves exportType as it was, so the
 * most recently checked toggle decides. ExportClickListener later reads this code to pick the
 * Excel file name suffix; for example, 3 gives " Income Expenses.xls".
 */
package app.callbacks;

import android.widget.CompoundButton;

import money.manager.budget.flivion.ExportActivity;

public final class ExportCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;
    public final ExportActivity activity;

    public ExportCheckedChangeListener(ExportActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ExportActivity exportActivity = this.activity;
        switch (actionType) {
            case 0:
                if (isChecked) {
                    exportActivity.exportType = 4;
                } else {
                    int i = ExportActivity.DEFAULT_MODE;
                    exportActivity.getClass();
                }
                return;
            case 1:
                if (isChecked) {
                    exportActivity.exportType = 3;
                } else {
                    int j = ExportActivity.DEFAULT_MODE;
                    exportActivity.getClass();
                }
                return;
            case 2:
                if (isChecked) {
                    exportActivity.exportType = 2;
                } else {
                    int k = ExportActivity.DEFAULT_MODE;
                    exportActivity.getClass();
                }
                return;
            case 3:
                if (isChecked) {
                    exportActivity.exportType = 1;
                } else {
                    int l = ExportActivity.DEFAULT_MODE;
                    exportActivity.getClass();
                }
                return;
            default:
                if (isChecked) {
                    exportActivity.exportType = 0;
                } else {
                    int i2 = ExportActivity.DEFAULT_MODE;
                    exportActivity.getClass();
                }
                return;
        }
    }
}

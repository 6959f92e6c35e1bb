/*
 * Reports the end of an export on the export screen: every mode dismisses the loading dialog and
 * shows a toast, and some modes also show the export options and buttons again. Every branch casts
 * the controller's target to ExportActivity, so the controller must be bound to that activity or
 * the cast throws ClassCastException. Each mode is a single pass with no shared state beyond the
 * activity's views and dialog.
 */
package app.account;

import android.widget.Toast;

import money.manager.budget.flivion.ExportActivity;

public final class ExportResultTask implements Runnable {
    /**
     * 0 reports Excel success, 1 and 2 failure, 3 and 4 no data for the period, and every other
     * value PDF success.
     */
    public final int mode;
    public final DetailController controller;

    public ExportResultTask(DetailController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                DetailController controller = this.controller;
                ExportActivity activity = (ExportActivity)controller.target;
                activity.loadingDialog.dismiss();
                Toast.makeText(controller.context, "Excel file successfully created!", Toast.LENGTH_SHORT).show();
                // Visibility 0 is VISIBLE, so exportOptions and buttonsLayout appear again after
                // success; the failure cases 1 and 2 do the same.
                activity.binding.exportOptions.setVisibility(0);
                activity.binding.buttonsLayout.setVisibility(0);
                return;
            }
            case 1: {
                DetailController controller = this.controller;
                Toast.makeText(controller.context, "Something went wrong! Please contact customer support.", Toast.LENGTH_SHORT).show();
                ExportActivity activity = (ExportActivity)controller.target;
                activity.binding.exportOptions.setVisibility(0);
                activity.binding.buttonsLayout.setVisibility(0);
                activity.loadingDialog.dismiss();
                return;
            }
            case 2: {
                DetailController controller = this.controller;
                Toast.makeText(controller.context, "Something went wrong! Please contact customer support.", Toast.LENGTH_SHORT).show();
                ExportActivity activity = (ExportActivity)controller.target;
                activity.binding.exportOptions.setVisibility(0);
                activity.binding.buttonsLayout.setVisibility(0);
                activity.loadingDialog.dismiss();
                return;
            }
            case 3: {
                DetailController controller = this.controller;
                // The no-data modes and the PDF branch only toast and dismiss the dialog, and they
                // leave the options and buttons as they are.
                Toast.makeText(controller.context, "No data available for selected period!", Toast.LENGTH_SHORT).show();
                ((ExportActivity)controller.target).loadingDialog.dismiss();
                return;
            }
            case 4: {
                DetailController controller = this.controller;
                ExportActivity activity = (ExportActivity)controller.target;
                activity.loadingDialog.dismiss();
                Toast.makeText(controller.context, "No data available for selected period!", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                DetailController controller = this.controller;
                ExportActivity activity = (ExportActivity)controller.target;
                activity.loadingDialog.dismiss();
                // Mode 5, or any other value not listed above, ends up in this PDF success branch.
                Toast.makeText(controller.context, "PDF Created Successfully!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

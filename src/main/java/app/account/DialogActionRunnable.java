/*
 * Runs one of two actions for a TransactionPicker, chosen by mode. Mode 0 shows a bottom sheet
 * with three buttons, each handed that sheet through AccountClickListener modes 3, 4 and 0; those
 * click an activity card and later open a picker. Any other mode sets four static MainActivity
 * flags to true, shows a success toast and finishes the picker's activity.
 */
package app.account;

import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public final class DialogActionRunnable implements Runnable {
    public final TransactionPicker owner;
    public final int mode;

    public DialogActionRunnable(TransactionPicker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TransactionPicker picker;
        BottomSheetDialog permissionsDialog;
        // Only mode 0 differs; mode 1 and the default branch do the same work.
        switch (mode) {
            case 0: {
                picker = owner;
                permissionsDialog = new BottomSheetDialog(picker.context);
                permissionsDialog.setContentView(R.layout.view_permissions);
                // Each listener gets this sheet so it can dismiss it itself; nothing here
                // dismisses it.
                permissionsDialog.findViewById(R.id.cameraPermissionButton)
                        .setOnClickListener(new AccountClickListener(picker, permissionsDialog, 3));
                permissionsDialog.findViewById(R.id.btnCheckEnd)
                        .setOnClickListener(new AccountClickListener(picker, permissionsDialog, 4));
                permissionsDialog.findViewById(R.id.storagePermissionButton)
                        .setOnClickListener(new AccountClickListener(picker, permissionsDialog, 0));
                permissionsDialog.show();
                break;
            }
            case 1: {
                picker = owner;
                // The flags are static fields, so they outlive this activity. They are set before
                // finish(), so they are already true when this screen closes.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                // Toast.makeText needs a thread with a Looper, so run() must execute on one, such
                // as the main thread.
                Toast.makeText(picker.context, "Transaction Added Successfully!", Toast.LENGTH_SHORT).show();
                picker.activity.finish();
                break;
            }
            default: {
                picker = owner;
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(picker.context, "Transaction Added Successfully!", Toast.LENGTH_SHORT).show();
                picker.activity.finish();
                break;
            }
        }
    }
}

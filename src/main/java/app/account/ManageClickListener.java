/*
 * Click handler that closes a bottom sheet and then starts an edit screen from the controller's
 * context. Mode 0 opens account editing; every other mode opens category editing.
 */
package app.account;

import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.EditCategoryActivity;

public final class ManageClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailController controller;
    public final BottomSheetDialog dialog;

    public ManageClickListener(DetailController controller, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                controller.getClass();
                this.dialog.dismiss();
                controller.context.startActivity(new Intent(controller.context, EditAccountActivity.class));
                break;
            default:
                controller.getClass();
                this.dialog.dismiss();
                // The "type" extra is always "expense"; no mode here opens the category editor for
                // income.
                controller.context.startActivity(new Intent(controller.context, EditCategoryActivity.class).putExtra("type", "expense"));
                break;
        }
    }
}

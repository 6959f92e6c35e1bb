package app.account;

import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.EditCategoryActivity;

public final class ManageClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailController picker;
    public final BottomSheetDialog dialog;

    public ManageClickListener(DetailController picker, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 opens the account editor. Any other mode opens the category editor with type
        // "expense". The dialog is dismissed before the new activity starts.
        switch (mode) {
            case 0:
                picker.getClass();
                this.dialog.dismiss();
                picker.context.startActivity(new Intent(picker.context, EditAccountActivity.class));
                break;
            default:
                picker.getClass();
                this.dialog.dismiss();
                picker.context.startActivity(new Intent(picker.context, EditCategoryActivity.class).putExtra("type", "expense"));
                break;
        }
    }
}

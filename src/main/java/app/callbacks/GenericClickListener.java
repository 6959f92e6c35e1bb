/*
 * Single click handler whose action decides both which screen context must be and what extra
 * means. Most actions close a dialog passed as extra and then update their screen: they clear an
 * attached image, leave the login screen or report a saved transaction. Actions 1 and 3 schedule a
 * DispatchTask 100 ms later instead. A context or extra of the wrong type fails with
 * ClassCastException at click time.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.account.TransactionPicker;
import app.tasks.DispatchTask;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;
import money.manager.budget.flivion.ViewCategoryActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class GenericClickListener implements View.OnClickListener {
    public final Object context;
    /**
     * A Dialog for every action except 3, where it is the Context used to load the click
     * animation.
     */
    public final Object extra;
    public final int action;

    public GenericClickListener(int action, Object context, Object extra) {
        this.action = action;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        final Object extra = this.extra;
        Object context = this.context;
        switch (action) {
            case 0:
                int i = AddTransactionActivity.DEFAULT_ID;
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) context;
                addTransactionActivity.getClass();
                ((Dialog) extra).dismiss();
                // Dropping the bitmap and swapping the preview leaves the screen with no
                // attachment. Here 8 is View.GONE and 0 is View.VISIBLE.
                addTransactionActivity.selectedBitmap = null;
                addTransactionActivity.binding.attachmentImage.setVisibility(8);
                addTransactionActivity.binding.addImageIcon.setVisibility(0);
                break;
            case 1:
                int k = BuyPremiumActivity.DEFAULT_STATE;
                BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) context;
                buyPremiumActivity.getClass();
                ((Dialog) extra).dismiss();
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(buyPremiumActivity, 2), 100L);
                break;
            case 2:
                int l = LoginActivity.UNSET;
                LoginActivity loginActivity = (LoginActivity)context;
                loginActivity.getClass();
                ((Dialog) extra).dismiss();
                // Both the prompt dialog and the activity's own progress dialog are closed before
                // finish(), so neither is left open over the finishing activity.
                loginActivity.progressDialog.dismiss();
                loginActivity.finish();
                break;
            case 3:
                int h = ViewCategoryActivity.NO_ID;
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) context;
                viewCategoryActivity.getClass();
                // After the animation starts, DispatchTask code 11 is posted to the main looper
                // with a 100 ms delay.
                view.startAnimation(AnimationUtils.loadAnimation((Context) extra, R.anim.button_click));
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(viewCategoryActivity, 11), 100L);
                break;
            case 4:
                int i1 = ViewTransactionActivity.NO_ID;
                ViewTransactionActivity viewTransactionActivity = (ViewTransactionActivity) context;
                viewTransactionActivity.getClass();
                ((Dialog) extra).dismiss();
                viewTransactionActivity.image = null;
                // The photo is cleared by setting photoUrl to "" rather than null, and changed is
                // turned on.
                viewTransactionActivity.draft.photoUrl = "";
                viewTransactionActivity.draft.changed = true;
                viewTransactionActivity.binding.attachmentImage.setVisibility(8);
                viewTransactionActivity.binding.addImageIcon.setVisibility(0);
                break;
            default:
                TransactionPicker picker = (TransactionPicker) context;
                picker.getClass();
                ((Dialog)extra).dismiss();
                // Four static MainActivity flags are set to true. Then a short toast (0 is
                // LENGTH_SHORT) is shown, and the activity held by the picker is finished.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                Toast.makeText(picker.context, "Transaction Added Successfully!", 0).show();
                picker.activity.finish();
            }

    }
}

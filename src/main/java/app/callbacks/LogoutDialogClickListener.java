/*
 * Positive-button handler for two confirmation dialogs, selected by actionType. Code 0 signs the
 * user out of Firebase Auth, sets MainActivity.refreshTransactions and finishes the profile
 * editor. Any other value closes the dialog and, 70 ms later, runs ViewTransactionTask with code 4
 * on a ViewTransactionActivity. The field is typed as BaseActivity, so the caller must pass the
 * subclass that its code casts to.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import app.base.BaseActivity;
import money.manager.budget.flivion.EditProfileActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final BaseActivity activity;

    public LogoutDialogClickListener(BaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity baseActivity = this.activity;
        switch (actionType) {
            case 0:
                EditProfileActivity editProfileActivity = (EditProfileActivity) baseActivity;
                int value = EditProfileActivity.DEFAULT_MODE;
                editProfileActivity.getClass();
                FirebaseAuth.getInstance().signOut();
                Toast.makeText(editProfileActivity.context, "Success!", Toast.LENGTH_SHORT).show();
                // The static flag is raised before finish(), so it is already set when the editor
                // closes.
                MainActivity.refreshTransactions = true;
                editProfileActivity.finish();
                break;
            default:
                ViewTransactionActivity viewTransactionActivity = (ViewTransactionActivity) baseActivity;
                int noId = ViewTransactionActivity.NO_ID;
                viewTransactionActivity.getClass();
                dialogInterface.dismiss();
                // The follow-up task runs 70 ms after the dismissal, as a later message on this
                // thread's looper.
                new Handler().postDelayed(new ViewTransactionTask(viewTransactionActivity, 4), 70);
                break;
        }
    }
}

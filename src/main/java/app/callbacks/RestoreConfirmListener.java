/*
 * Confirms a restore from the restore dialog. It animates the given TextView, then after 100 ms
 * posts a SaveOrRestoreRunnable with code 2, the dialog and the backup date to the main thread.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.R;

public final class RestoreConfirmListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final TextView textView;
    public final Dialog dialog;
    /**
     * The backup date as read from the user document, a yyyyMMdd number held as a double, such as
     * 20240315.0.
     */
    public final double backupDate;


    public RestoreConfirmListener(final LoginActivity activity, final TextView textView, final Dialog dialog, double backupDate) {
        super();
        this.activity = activity;
        this.textView = textView;
        this.dialog = dialog;
        this.backupDate = backupDate;
    }

    @Override
    public final void onClick(final View v) {
        final LoginActivity activity = this.activity;
        final Animation animation = AnimationUtils.loadAnimation(activity.loginActivity, R.anim.button_click);
        // The stored textView is animated rather than the clicked view v; UserDocListener passes
        // the restore button for both, so the tapped button is the one that animates.
        this.textView.startAnimation(animation);
        new Handler(Looper.getMainLooper()).postDelayed(new SaveOrRestoreRunnable(activity, dialog, backupDate, 2), 100L);
    }
}

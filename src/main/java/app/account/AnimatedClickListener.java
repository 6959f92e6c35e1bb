/*
 * Handles clicks on the edit sheet's title. It plays the button animation on the clicked view,
 * then 100 ms later runs a DelayedSelectTask that calls showAccountIcon on the owner. The mode
 * only chooses which mode the DelayedSelectTask receives.
 */
package app.account;

import money.manager.budget.flivion.R;

import app.model.Account;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public final class AnimatedClickListener implements View.OnClickListener {

    public final Account account;
    public final ImageView icon;
    public final int color;
    public final int mode;
    public final DataLoader owner;

    /**
     * color is stored as is and passed on to showAccountIcon.
     */
    public AnimatedClickListener(DataLoader owner, Account account, ImageView icon, int color, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.account = account;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // mode = 0
                final DataLoader loader = this.owner;
                Animation animation = AnimationUtils.loadAnimation(loader.context, R.anim.button_animation);
                view.startAnimation(animation);
                // new Handler() binds to the calling thread's Looper, which for a click is the
                // main thread, so the task runs there after the delay while the animation plays.
                new Handler().postDelayed(new DelayedSelectTask(loader, this.account, this.icon, this.color, 0), 100L);
                return;
            }
            default: {
                // mode = 1
                final DataLoader loader = this.owner;
                Animation animation2 = AnimationUtils.loadAnimation(loader.context, R.anim.button_animation);
                view.startAnimation(animation2);
                // Any mode other than 0 lands here and passes 1 on.
                new Handler().postDelayed(new DelayedSelectTask(loader, this.account, this.icon, this.color, 1), 100L);
            }
        }
    }
}

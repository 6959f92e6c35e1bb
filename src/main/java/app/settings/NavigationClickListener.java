/*
 * Routes taps on the period screen's three controls to delayed DateNavigationTask actions on the
 * main looper. Code 0 opens the add screen after 70 ms, code 1 animates the icon and steps
 * forward, and any other code animates the badge and steps back.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import money.manager.budget.flivion.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final PeriodFilterFragment owner;
    public final int action;

    public NavigationClickListener(PeriodFilterFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new DateNavigationTask(owner, 5), 70L);
                break;
            case 1:
                // The 100 ms delay lets the scale-up animation begin before the header and list
                // change.
                owner.binding.iconView.startAnimation(AnimationUtils.loadAnimation(owner.getContext(), R.anim.scale_up));
                new Handler(Looper.getMainLooper()).postDelayed(new DateNavigationTask(owner, 3), 100L);
                break;
            default:
                owner.binding.badgeImage.startAnimation(AnimationUtils.loadAnimation(owner.getContext(), R.anim.scale_up));
                new Handler(Looper.getMainLooper()).postDelayed(new DateNavigationTask(owner, 2), 100L);
                break;
        }
    }
}

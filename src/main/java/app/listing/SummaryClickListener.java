/*
 * Plays the button animation on a tapped sub-account row and, 100 ms later, runs a
 * SummaryDelayedTask for the same position with the mode flipped: 0 becomes 1, and any other value
 * becomes 0. Since the delayed task passes its mode straight through, a mode-0 tap ends in a
 * SubAccountDialogTask of mode 1.
 */
package app.listing;

import app.ui.ItemAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import money.manager.budget.flivion.R;

/**
 * Handles two taps on a sub-account row; any mode other than 0 behaves as 1.
 * adapter.contextOrLoader must be a Context for the animation.
 */
public final class SummaryClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final int position;
    public final int mode;

    public SummaryClickListener(ItemAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                v.startAnimation(AnimationUtils.loadAnimation((Context) adapter.contextOrLoader, R.anim.button_animation));
                // The no-argument Handler binds to the UI thread's looper, because onClick runs
                // there.
                Handler handler = new Handler();
                handler.postDelayed(new SummaryDelayedTask(adapter, position, 1), 100);
            }
            default -> {
                v.startAnimation(AnimationUtils.loadAnimation((Context) adapter.contextOrLoader, R.anim.button_animation));
                Handler handler = new Handler();
                // A delayed task of mode 0 posts a SubAccountDialogTask with mode 0, so this
                // branch ends in that dialog mode.
                handler.postDelayed(new SummaryDelayedTask(adapter, position, 0), 100);
            }
        }
    }
}

/*
 * Forwards a child drawable's invalidate, schedule and unschedule calls to the owner drawable, so
 * that redraws and timed work on the child go through the owner's own callback.
 */
package qualetix;

import android.graphics.drawable.Drawable;

public final class DrawableCallback implements Drawable.Callback {
    public final Drawable owner;

    public DrawableCallback(Drawable owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        owner.scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        owner.unscheduleSelf(runnable);
    }
}

package qualetix;

import android.graphics.drawable.Drawable;

/**
 * Forwards a child drawable's redraw and scheduling calls to the owner, so they run through the
 * owner's own callback.
 */
public final class DrawableCallback implements Drawable.Callback {
    public final Drawable d;

    public DrawableCallback(Drawable d) {
        this.d = d;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        d.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        d.scheduleSelf(runnable, l);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        d.unscheduleSelf(runnable);
    }
}

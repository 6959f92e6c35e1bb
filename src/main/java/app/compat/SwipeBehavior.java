package app.compat;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** A swipe-dismiss behavior that keeps the direction it was given, for CompatHolder.dismissView to read. */
public class SwipeBehavior extends SwipeDismissBehavior<View> {

    public int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        this.swipeDirection = direction;
        super.setSwipeDirection(direction);
    }
}

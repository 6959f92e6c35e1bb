/*
 * Keeps an animated drawable tinted from the TintState shared through a TintTarget. At the start
 * of an animation it applies one colour, taken from the tint list for state.stateIndex and falling
 * back to the list's default colour. At the end it puts back the whole tint list so that later
 * state changes can recolour the drawable. A null tintList leaves the drawable untouched in both
 * cases.
 */
package qualetix;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import app.tint.TintState;
import app.tint.TintTarget;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final TintTarget owner;

    public TintAnimationCallback(TintTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        ColorStateList tintList = owner.state.tintList;
        if (tintList != null) {
            DrawableCompat.setTintList(drawable, tintList);
        }
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        TintState state = owner.state;
        ColorStateList tintList = state.tintList;
        if (tintList != null) {
            DrawableCompat.setTint(drawable, tintList.getColorForState(state.stateIndex, tintList.getDefaultColor()));
        }
    }
}

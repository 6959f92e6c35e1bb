package app.button;

import app.drawable.DrawableTint;
import app.ripple.RippleColors;
import app.shape.ShapeBackgroundDrawable;
import app.shape.ShapeDrawableState;
import app.shape.ShapeHolder;
import app.shape.ShapeModel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps a button's background settings and builds its background as a RippleDrawable. Layer 0 is
 * an InsetDrawable around a LayerDrawable {mask, background}, and the ripple mask is
 * materialShapeDrawable.
 */
public final class ButtonHelper {
	public final MaterialButton button;
	public boolean checked;
	public ShapeModel shapeAppearance;
	public int insetBottom;
	public int insetTop;
	public int insetLeft;
	public int insetRight;
	public int elevation;
	public int strokeWidth;
	public int cornerRadius;
	public PorterDuff.Mode backgroundTintMode;
	public ColorStateList backgroundTint;
	public ColorStateList strokeColor;
	public ColorStateList rippleColor;
	public RippleDrawable rippleDrawable;
	public ShapeBackgroundDrawable materialShapeDrawable;

	/**
	 * When set, the stroke of the mask drawable takes the color of attribute 2130968897 instead of
	 * being transparent.
	 */
	public boolean useColorControlHighlight = false;

	public boolean initialized = false;
	public boolean toggleable = false;
	public boolean enabled = true;

	public ButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
		this.button = button;
		this.shapeAppearance = shapeAppearanceModel;
	}

	@Nullable
	public final ShapeHolder getInnerShapeDrawable() {
		// Returns layer 2 when there are more than two layers, otherwise layer 1. Returns null
		// before updateBackground has run.
		if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
			return (ShapeHolder) ((rippleDrawable.getNumberOfLayers() > 2)
			              ?  rippleDrawable.getDrawable(2) : rippleDrawable.getDrawable(1));
		}

		return null;
	}

	@Nullable
	public final ShapeBackgroundDrawable getShapeDrawable(boolean getMask) {
		if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
			// Assumes the layout built by updateBackground. Any other drawable at layer 0 throws
			// ClassCastException.
			LayerDrawable rippleLayerDrawable = (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
			// Layer 0 holds the mask drawable, layer 1 the background.
			return (ShapeBackgroundDrawable) rippleLayerDrawable.getDrawable(getMask ? 0 : 1);
		}

		return null;
	}

	/**
	 * Stores the model for later rebuilds and pushes it to whichever drawables already exist.
	 */
	public final void setShapeAppearance(ShapeModel shapeAppearance) {
		this.shapeAppearance = shapeAppearance;

		if(getShapeDrawable(false) != null) {
			getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
		}

		if(getShapeDrawable(true) != null) {
			getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
		}

		if(getInnerShapeDrawable() != null) {
			getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
		}
	}

	/**
	 * Keeps any padding added on top of the insets. For example, top padding 20 with old inset 6
	 * and new inset 10 becomes 24.
	 */
	public final void updatePadding(int insetTop, int insetBottom) {
		int start = button.getPaddingStart();
		int top = button.getPaddingTop();
		int end = button.getPaddingEnd();
		int bottom = button.getPaddingBottom();
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;

		// Set before updateBackground, which reads these fields for the InsetDrawable.
		this.insetBottom = insetBottom;
		this.insetTop = insetTop;

		// Only before initialization. Later calls change only the padding, and the existing inset
		// drawable keeps the old insets.
		if(!this.initialized) {
			updateBackground();
		}

		button.setPaddingRelative(start, (top + insetTop) - oldInsetTop,
                     end, (bottom + insetBottom) - oldInsetBottom);
	}

	/**
	 * Builds new drawables on every call and replaces rippleDrawable and materialShapeDrawable.
	 */
	public final void updateBackground() {
		ShapeBackgroundDrawable buttonBackground = new ShapeBackgroundDrawable(this.shapeAppearance);
		buttonBackground.attachContext(button.getContext());
		DrawableTint.setTintList(buttonBackground, backgroundTint);

		if(backgroundTintMode != null) {
			DrawableTint.setTintMode(buttonBackground, backgroundTintMode);
		}

		buttonBackground.state.strokeWidth = strokeWidth;
		buttonBackground.invalidateSelf();
		ShapeDrawableState backgroundState = buttonBackground.state;
		// This is a reference comparison, so the state refresh runs only when a different
		// ColorStateList object is set.
		if(backgroundState.strokeColor != strokeColor) {
			backgroundState.strokeColor = strokeColor;
			buttonBackground.onStateChange(buttonBackground.getState());
		}

		// The mask drawable gets the same stroke width as the background.
		ShapeBackgroundDrawable buttonMaskDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
		buttonMaskDrawable.setTint(Color.TRANSPARENT);

		// Without the flag the mask stroke color is 0, which is fully transparent.
		int rippleColorAlpha = useColorControlHighlight
		                       ?  com.bumptech.glide.d_2.o(button, 2130968897) : 0;

		buttonMaskDrawable.state.strokeWidth = strokeWidth;
		buttonMaskDrawable.invalidateSelf();
		ColorStateList maskStrokeColor = ColorStateList.valueOf(rippleColorAlpha);
		ShapeDrawableState maskState = buttonMaskDrawable.state;
		if(maskState.strokeColor != maskStrokeColor) {
			maskState.strokeColor = maskStrokeColor;
			buttonMaskDrawable.onStateChange(buttonMaskDrawable.getState());
		}

		// Wrap the drawable in a RippleDrawable so that the buttons ripple can be set.
		this.materialShapeDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
		DrawableTint.setTint(this.materialShapeDrawable, -1); // Ripple mask, tinted opaque white.

		// Later layers draw on top, so the background covers the mask drawable. This order must
		// match the indexes in getShapeDrawable.
		rippleDrawable = new RippleDrawable(
		      RippleColors.toRippleColor(rippleColor),
		      new InsetDrawable(new LayerDrawable(new Drawable[] {buttonMaskDrawable, buttonBackground}),
		      insetLeft, insetTop, insetRight, insetBottom),
		materialShapeDrawable);

		button.setInternalBackground(rippleDrawable);
		// Elevation and drawable state can only be applied once the new ripple is installed,
		// because they are read back through the getter.
		ShapeBackgroundDrawable shapeDrawable = getShapeDrawable(false);

		if(shapeDrawable != null) {
			shapeDrawable.setElevation(elevation);
			shapeDrawable.setState(button.getDrawableState());
		}
	}

	/**
	 * Reapplies stroke width and colors to the existing drawables without rebuilding them. Does
	 * nothing before updateBackground, and the mask is touched only when the background exists.
	 */
	public final void updateTint() {
		ShapeBackgroundDrawable buttonBackground = getShapeDrawable(/* getMask= */ false);
		ShapeBackgroundDrawable buttonMaskDrawable = getShapeDrawable(/* getMask= */ true);

		if(buttonBackground != null) {
			buttonBackground.state.strokeWidth = strokeWidth;
			buttonBackground.invalidateSelf();
			ShapeDrawableState backgroundState = buttonBackground.state;
			if(backgroundState.strokeColor != strokeColor) {
				backgroundState.strokeColor = strokeColor;
				buttonBackground.onStateChange(buttonBackground.getState());
			}

			if(buttonMaskDrawable != null) {
				int rippleColorAlpha = useColorControlHighlight
				                       ?  com.bumptech.glide.d_2.o(button, 2130968897) : 0;
				buttonMaskDrawable.state.strokeWidth = strokeWidth;
				buttonMaskDrawable.invalidateSelf();
				ColorStateList maskStrokeColor = ColorStateList.valueOf(rippleColorAlpha);
				ShapeDrawableState maskState = buttonMaskDrawable.state;
				if(maskState.strokeColor != maskStrokeColor) {
					maskState.strokeColor = maskStrokeColor;
					buttonMaskDrawable.onStateChange(buttonMaskDrawable.getState());
				}
			}
		}
	}
}

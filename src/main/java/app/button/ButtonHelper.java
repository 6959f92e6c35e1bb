/*
 * Builds and maintains a MaterialButton's background from the public style fields.
 * updateBackground reads the fields once and makes a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable (mask drawable, then background), and its ripple
 * mask is a separate opaque shape drawable. The getters reach back into that structure, so
 * setShapeAppearance and updateTint can change the existing drawables without building new ones.
 * Fields must be set before updateBackground runs; values changed later reach the drawables only
 * through updateTint, setShapeAppearance or another rebuild.
 */
package app.button;

import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public final class ButtonHelper {
	public final MaterialButton button;
	public boolean checked;
	public ShapeAppearanceModel shapeAppearance;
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
	public MaterialShapeDrawable materialShapeDrawable;

	/**
	 * When set, the stroke of the mask drawable takes the color of attribute 2130968897 instead of
	 * being transparent.
	 */
	public boolean useColorControlHighlight = false;

	public boolean initialized = false;
	public boolean toggleable = false;
	public boolean enabled = true;

	public ButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
		this.button = button;
		this.shapeAppearance = shapeAppearanceModel;
	}

	/**
	 * A RippleDrawable built with a mask holds the content as layer 0 and the mask as layer 1. The
	 * ripple from updateBackground therefore has two layers, and this returns layer 1, the
	 * materialShapeDrawable. It returns null before the first updateBackground.
	 */
	@Nullable
	public final Shapeable getInnerShapeDrawable() {
		if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
			return (Shapeable) ((rippleDrawable.getNumberOfLayers() > 2)
			              ?  rippleDrawable.getDrawable(2) : rippleDrawable.getDrawable(1));
		}

		return null;
	}

	@Nullable
	public final MaterialShapeDrawable getShapeDrawable(boolean getMask) {
		if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
			// The casts assume that layer 0 is the InsetDrawable around a LayerDrawable, as
			// updateBackground builds it; any other background layout throws ClassCastException.
			LayerDrawable rippleLayerDrawable = (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
			// Layer 0 holds the mask drawable, layer 1 the background.
			return (MaterialShapeDrawable) rippleLayerDrawable.getDrawable(getMask ? 0 : 1);
		}

		return null;
	}

	/**
	 * The model is stored for later rebuilds and pushed into each drawable that already exists.
	 * Before updateBackground only the field changes.
	 */
	public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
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
	 * The insets are stored first because updateBackground reads them for the InsetDrawable.
	 */
	public final void updatePadding(int insetTop, int insetBottom) {
		int start = button.getPaddingStart();
		int top = button.getPaddingTop();
		int end = button.getPaddingEnd();
		int bottom = button.getPaddingBottom();
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;

		this.insetBottom = insetBottom;
		this.insetTop = insetTop;

		// Only while initialized is false does this rebuild the background, so that the new insets
		// take effect.
		if(!this.initialized) {
			updateBackground();
		}

		// Current padding still contains the old inset, so only the difference is added. For
		// example, top padding 10 with old inset 6 and new inset 4 becomes 10 + 4 - 6 = 8.
		button.setPaddingRelative(start, (top + insetTop) - oldInsetTop,
                     end, (bottom + insetBottom) - oldInsetBottom);
	}

	/**
	 * Each call makes new drawables and replaces the button's background, so changes made earlier
	 * through the getters are lost.
	 */
	public final void updateBackground() {
		MaterialShapeDrawable buttonBackground = new MaterialShapeDrawable(this.shapeAppearance);
		buttonBackground.initializeElevationOverlay(button.getContext());
		DrawableCompat.setTintList(buttonBackground, backgroundTint);

		if(backgroundTintMode != null) {
			DrawableCompat.setTintMode(buttonBackground, backgroundTintMode);
		}

		buttonBackground.setStrokeWidth(strokeWidth);
		buttonBackground.invalidateSelf();
		// This compares references, so setStrokeColor runs unless this exact ColorStateList object
		// is already set.
		if(buttonBackground.getStrokeColor() != strokeColor) {
			buttonBackground.setStrokeColor(strokeColor);
		}

		// The mask drawable gets the same stroke width as the background.
		MaterialShapeDrawable buttonMaskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
		buttonMaskDrawable.setTint(Color.TRANSPARENT);

		// Without the flag the stroke color is 0, which is transparent.
		int highlightColor = useColorControlHighlight
		                       ?  MaterialColors.getColor(button, 2130968897) : 0;

		buttonMaskDrawable.setStrokeWidth(strokeWidth);
		buttonMaskDrawable.invalidateSelf();
		ColorStateList maskStrokeColor = ColorStateList.valueOf(highlightColor);
		if(buttonMaskDrawable.getStrokeColor() != maskStrokeColor) {
			buttonMaskDrawable.setStrokeColor(maskStrokeColor);
		}

		// Wrap the drawable in a RippleDrawable so that the buttons ripple can be set.
		this.materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
		DrawableCompat.setTint(this.materialShapeDrawable, -1); // Ripple mask, tinted opaque white.

		// The ripple color passes through RippleUtils.sanitizeRippleDrawableColor, and the ripple
		// is clipped to materialShapeDrawable.
		rippleDrawable = new RippleDrawable(
		      RippleUtils.sanitizeRippleDrawableColor(rippleColor),
		      new InsetDrawable(new LayerDrawable(new Drawable[] {buttonMaskDrawable, buttonBackground}),
		      insetLeft, insetTop, insetRight, insetBottom),
		materialShapeDrawable);

		button.setBackground(rippleDrawable);
		// Elevation and drawable state are applied after setBackground, so the new background
		// matches the button's current state.
		MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);

		if(shapeDrawable != null) {
			shapeDrawable.setElevation(elevation);
			shapeDrawable.setState(button.getDrawableState());
		}
	}

	/**
	 * Reapplies stroke width and colors to the existing drawables without rebuilding them. This
	 * does nothing before updateBackground has run.
	 */
	public final void updateTint() {
		MaterialShapeDrawable buttonBackground = getShapeDrawable(/* getMask= */ false);
		MaterialShapeDrawable buttonMaskDrawable = getShapeDrawable(/* getMask= */ true);

		if(buttonBackground != null) {
			buttonBackground.setStrokeWidth(strokeWidth);
			buttonBackground.invalidateSelf();
			if(buttonBackground.getStrokeColor() != strokeColor) {
				buttonBackground.setStrokeColor(strokeColor);
			}

			if(buttonMaskDrawable != null) {
				int highlightColor = useColorControlHighlight
				                       ?  MaterialColors.getColor(button, 2130968897) : 0;
				buttonMaskDrawable.setStrokeWidth(strokeWidth);
				buttonMaskDrawable.invalidateSelf();
				ColorStateList maskStrokeColor = ColorStateList.valueOf(highlightColor);
				if(buttonMaskDrawable.getStrokeColor() != maskStrokeColor) {
					buttonMaskDrawable.setStrokeColor(maskStrokeColor);
				}
			}
		}
	}
}

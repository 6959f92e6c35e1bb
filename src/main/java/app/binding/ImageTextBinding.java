package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with two image views and one text view, named as they stand, and no model.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView labelView;

  @NonNull
  public final TextView rightImage;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: leftImage, labelView, then rightImage.
   */
  public ImageTextBinding(View _root, ImageView leftImage, ImageView labelView,
      TextView rightImage) {
    super(null, _root, 0);
    this.leftImage = leftImage;
    this.labelView = labelView;
    this.rightImage = rightImage;
  }
}

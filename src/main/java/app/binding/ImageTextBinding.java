package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with two image buttons and a title text view, and no model.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView manageButton;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: editButton, manageButton, then title.
   */
  public ImageTextBinding(View _root, ImageView editButton, ImageView manageButton,
      TextView title) {
    super(null, _root, 0);
    this.editButton = editButton;
    this.manageButton = manageButton;
    this.title = title;
  }
}

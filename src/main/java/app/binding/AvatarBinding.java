package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for a circular avatar with an icon image and no model.
 */
public abstract class AvatarBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: avatar first, then icon.
   */
  public AvatarBinding(View _root, CircleImageView avatarView, ImageView iconView) {
    super(null, _root, 0);
    this.avatarView = avatarView;
    this.iconView = iconView;
  }
}

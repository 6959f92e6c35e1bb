package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for a circular avatar with a badge image and no model.
 */
public abstract class AvatarBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: avatar first, then badge.
   */
  public AvatarBinding(View _root, CircleImageView avatarView, ImageView badgeView) {
    super(null, _root, 0);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
  }
}

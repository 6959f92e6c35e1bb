package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding that keeps references to the profile views and holds no model.
 */
public abstract class ProfileBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView bioView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Views are passed in field order; none is looked up here.
   */
  public ProfileBinding(View _root, LinearLayout root, ImageView coverView, ImageView photoView,
      CircleImageView avatarView, ImageView iconView, TextView nameView, TextView bioView) {
    super(null, _root, 0);
    this.root = root;
    this.coverView = coverView;
    this.photoView = photoView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.bioView = bioView;
  }
}

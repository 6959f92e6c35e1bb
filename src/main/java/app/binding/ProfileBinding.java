/*
 * Declares the abstract base for a profile layout with no model: it keeps seven views supplied by
 * a subclass, from a root layout down to a count text and a title, and binds no values itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView manageButton;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView title;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * root is stored as given, separately from the _root view passed to ViewDataBinding; the
   * arguments follow field order.
   */
  public ProfileBinding(View _root, LinearLayout root, ImageView editButton, ImageView manageButton,
      CircleImageView avatarView, ImageView iconView, TextView countText, TextView title) {
    super(null, _root, 0);
    this.root = root;
    this.editButton = editButton;
    this.manageButton = manageButton;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.countText = countText;
    this.title = title;
  }
}

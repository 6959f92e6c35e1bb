/*
 * Declares the abstract base for a category summary row: it keeps seven views supplied by a
 * subclass and a nullable CategorySummaryRecord in mViewModel, which a subclass sets through
 * setViewModel and reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategorySummaryRecord;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for a category summary row with avatar, icons, texts and a list.
 */
public abstract class ProfileListBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public CategorySummaryRecord mViewModel;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView actionView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: footer, avatar, icon, name, list, title, then action. Swapping
   * two of the text views would put them in the wrong fields with no error, since their types
   * agree.
   */
  public ProfileListBinding(View _root, TextView footerView, CircleImageView avatarView,
      ImageView iconView, TextView nameView, RecyclerView itemList, TextView titleView,
      ImageView actionView) {
    super(null, _root, 0);
    this.footerView = footerView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.itemList = itemList;
    this.titleView = titleView;
    this.actionView = actionView;
  }

  public abstract void setViewModel(@Nullable CategorySummaryRecord viewModel);
}

/*
 * Declares the abstract base for a report list row: a subclass supplies an icon, a title, an inner
 * list and an action view, and implements setViewModel to hold the nullable ReportRecord the row
 * is bound from.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ReportRecord;

public abstract class ListBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public ReportRecord mViewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView actionView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * Arguments follow field order: icon, title, list, then action.
   */
  public ListBinding(View _root, ImageView iconView, TextView titleView,
      RecyclerView recyclerView, ImageView actionView) {
    super(null, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.actionView = actionView;
  }

  public abstract void setViewModel(@Nullable ReportRecord viewModel);
}

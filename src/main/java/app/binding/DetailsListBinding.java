/*
 * Declares the abstract base for the day list layout: a subclass supplies five views and
 * implements setViewModel to hold the nullable DaySummary the views are bound from.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DaySummary;

public abstract class DetailsListBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public DaySummary mViewModel;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemList;

  static {
    DEFAULT_STATE = 0;
  }

  public DetailsListBinding(View _root, TextView detailView, TextView infoView,
      TextView subtitleView, TextView titleView, RecyclerView itemList) {
    super(null, _root, 0);
    this.detailView = detailView;
    this.infoView = infoView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.itemList = itemList;
  }

  /**
   * DetailsListItemBinding implements this by storing the model, setting flag 0x1, notifying and
   * requesting a rebind; passing null clears the texts.
   */
  public abstract void setViewModel(@Nullable DaySummary viewModel);
}

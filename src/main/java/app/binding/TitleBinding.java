package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.BudgetRecord;

/**
 * Binds a date and a label from a budget record.
 */
public final class TitleBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public BudgetRecord viewModel;

  /**
   * Starts at zero and the constructor sets no bit, so nothing is pending at first.
   */
  public long dirtyFlags;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_STATE = 0;
  }

  public TitleBinding(@NonNull View root, TextView subtitleView, RelativeLayout container,
      TextView titleView) {
    super(null, root, 0);
    this.subtitleView = subtitleView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a change made during binding for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BudgetRecord viewModel = this.viewModel;
    String viewModelDate = null;
    String viewModelLabel = null;

    if ((dirtyFlags & 0x3) != 0) {



        // With a null model both strings stay null and are still sent to the views.
        if (viewModel != null) {
          viewModelDate = viewModel.date;
          viewModelLabel = viewModel.label;
        }
    }

    if ((dirtyFlags & 0x3) != 0) {
      // The date goes to subtitleView and the label to titleView.
      com.bumptech.glide.c_2.K(this.subtitleView, viewModelDate);
      com.bumptech.glide.c_2.K(this.titleView, viewModelLabel);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }
}

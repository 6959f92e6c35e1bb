/*
 * Binds a SubCategorySummaryRecord's formatted amount and name into two text views supplied by the
 * caller; the container is held but never bound. Assigning viewModel raises no flag, so the views
 * change only on the next pass with a bit in 0x3, such as the 0x2 set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.SubCategorySummaryRecord;

/**
 * Binds an amount and a name from a sub-category summary record.
 */
public final class TitleBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public SubCategorySummaryRecord viewModel;

  /**
   * Starts at 0, and the constructor schedules nothing, so hasPendingBindings is false until
   * invalidateAll.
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

  /**
   * Forwards with null for the binding component and the include data, giving numBindings slots.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step keeps any flag raised mid-pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SubCategorySummaryRecord viewModel = this.viewModel;
    String viewModelFormattedAmount = null;
    String viewModelName = null;

    if ((dirtyFlags & 0x3) != 0) {



        // With a null record both strings stay null and both texts are cleared.
        if (viewModel != null) {
          viewModelFormattedAmount = viewModel.formattedAmount;
          viewModelName = viewModel.name;
        }
    }

    if ((dirtyFlags & 0x3) != 0) {
      // The amount goes to subtitleView and the name to titleView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelFormattedAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelName);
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

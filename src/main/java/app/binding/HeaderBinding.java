/*
 * Declares the abstract base for a header row: it keeps a container layout, four text views for
 * name, time, note and amount, and a nullable HeaderModel that a subclass reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HeaderModel;

public abstract class HeaderBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public HeaderModel mViewModel;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView amountView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * The container comes first in the arguments even though it is stored third; callers must keep
   * this order.
   */
  public HeaderBinding(View _root, RelativeLayout container, TextView nameView,
      TextView timeView, TextView noteView, TextView amountView) {
    super(null, _root, 0);
    this.nameView = nameView;
    this.timeView = timeView;
    this.container = container;
    this.noteView = noteView;
    this.amountView = amountView;
  }
}

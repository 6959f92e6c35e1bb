/*
 * Declares the abstract base for a model-free row holding a relative layout and a title text view,
 * both supplied by a subclass and stored as given.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_STATE = 0;
  }

  public RelativeTextBinding(View _root, RelativeLayout rootLayout, TextView titleView) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}

package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HeaderViewModel;

/**
 * Binds address, name, email and phone from the model; the container gets no value.
 */
public final class HeaderViewModelBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public HeaderViewModel viewModel;

  /**
   * Starts at zero and the constructor sets no bit, so the first bind waits for setViewModel.
   */
  public long dirtyFlags;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView phoneView;

  static {
    DEFAULT_STATE = 0;
  }

  /**
   * The container comes before the text views here, unlike the field order.
   */
  public HeaderViewModelBinding(@NonNull View root, RelativeLayout container,
      TextView addressView, TextView nameView, TextView emailView, TextView phoneView) {
    super(null, root, 0);
    this.addressView = addressView;
    this.container = container;
    this.nameView = nameView;
    this.emailView = emailView;
    this.phoneView = phoneView;
  }

  public final void setViewModel(@Nullable HeaderViewModel viewModel) {
    // The model is stored before the dirty bit is set, so the triggered pass reads the new value.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    i0();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a change made during binding for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HeaderViewModel viewModel = this.viewModel;
    String viewModelAddress = null;
    String viewModelPhone = null;
    String viewModelName = null;
    String viewModelEmail = null;

    // Only bit 0x1 is set in this class, but the mask also accepts 0x2.
    if ((dirtyFlags & 0x3) != 0) {



        // With a null model all four strings stay null and are still sent to the views.
        if (viewModel != null) {
          viewModelAddress = viewModel.address;
          viewModelPhone = viewModel.phone;
          viewModelName = viewModel.name;
          viewModelEmail = viewModel.email;
        }
    }

    if ((dirtyFlags & 0x3) != 0) {
      com.bumptech.glide.c_2.K(this.addressView, viewModelAddress);
      com.bumptech.glide.c_2.K(this.nameView, viewModelName);
      com.bumptech.glide.c_2.K(this.emailView, viewModelEmail);
      com.bumptech.glide.c_2.K(this.phoneView, viewModelPhone);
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

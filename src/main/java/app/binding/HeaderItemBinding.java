package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.HeaderModel;

public final class HeaderItemBinding extends HeaderBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362436, 5);
  }

  /**
   * Starts at zero and the constructor sets no bit, so nothing is pending until a bit is set
   * elsewhere.
   */
  public long dirtyFlags;

  /**
   * Views are supplied directly; the id map is not read by this constructor.
   */
  public HeaderItemBinding(View _root, RelativeLayout container, TextView nameView,
      TextView emailView, TextView avatarView, TextView badgeView) {
    super(_root, container, nameView, emailView, avatarView, badgeView);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps a change made during binding for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelBadge = null;
    HeaderModel viewModel = mViewModel;
    String viewModelEmail = null;
    String viewModelAvatar = null;
    int viewModelAvatarViewAndroidVisibility = 0;
    boolean viewModelAvatarJavaLangString0 = false;
    String viewModelName = null;

    // Mask 0x3 covers the model-change and initial-bind bits.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model all strings stay null and are still sent to the views.
        if (viewModel != null) {
          // read viewModel.badge
          viewModelBadge = viewModel.badge;
          // read viewModel.email
          viewModelEmail = viewModel.email;
          // read viewModel.avatar
          viewModelAvatar = viewModel.avatar;
          // read viewModel.name
          viewModelName = viewModel.name;
        }


        // read viewModel.avatar.empty
        if (viewModelAvatar != null) {
          // A null avatar leaves the flag false, so only an empty string hides the avatar view.
          viewModelAvatarJavaLangString0 = viewModelAvatar.isEmpty();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelAvatarJavaLangString0) {
            // 0x8 records the empty-avatar branch and 0x4 the other; only the 0x3 bits gate the
            // view updates.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.avatar.empty ? View.GONE : View.VISIBLE
        viewModelAvatarViewAndroidVisibility = ((viewModelAvatarJavaLangString0) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.bumptech.glide.c_2.K(this.nameView, viewModelName);
      com.bumptech.glide.c_2.K(this.emailView, viewModelEmail);
      com.bumptech.glide.c_2.K(this.avatarView, viewModelAvatar);
      this.avatarView.setVisibility(viewModelAvatarViewAndroidVisibility);
      com.bumptech.glide.c_2.K(this.badgeView, viewModelBadge);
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

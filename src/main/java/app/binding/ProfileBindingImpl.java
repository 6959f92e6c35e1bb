/*
 * Completes the profile binding for views supplied by the caller, with mapBindings and idToIndex
 * offered to build that view array; since there is no model, executeBindings only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBindingImpl extends ProfileBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    // Six ids map to slots 1 to 6; slot 0 has no id entry.
    idToIndex.put(2131362140, 1);
    idToIndex.put(2131362142, 2);
    idToIndex.put(2131362493, 3);
    idToIndex.put(2131362079, 4);
    idToIndex.put(2131362047, 5);
    idToIndex.put(2131362449, 6);
  }

  /**
   * Starts at 0, and the constructor schedules no rebind; invalidateAll sets 0x1 and requests one,
   * and hasPendingBindings is true until the next pass clears it.
   */
  public long dirtyFlags;

  public ProfileBindingImpl(View _root, LinearLayout root,
      ImageView editButton, ImageView manageButton, CircleImageView avatarView,
      ImageView iconView, TextView countText, TextView title) {
    super(_root, root, editButton, manageButton, avatarView, iconView, countText, title);
  }

  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    // Passes null for the binding component and the include data.
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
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
      dirtyFlags = 0x1L;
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

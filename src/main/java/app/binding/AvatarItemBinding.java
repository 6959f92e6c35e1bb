/*
 * Binds an avatar row that carries no model. The public constructor has mapBindings locate three
 * views, with idToIndex placing the avatar and the icon. It then clears the root's binding tag,
 * registers this binding on the root and marks itself dirty so a rebind is scheduled.
 * executeBindings copies nothing into the views and only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarItemBinding extends AvatarBinding  {

  public static final SparseIntArray idToIndex;

  static {
    // Avatar is keyed at slot 1 and icon at slot 2; slot 0 is the root layout.
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362140, 1);
    idToIndex.put(2131362142, 2);
  }

  /**
   * Starts at -1 and is set to 0x1 by the constructor and by invalidateAll; hasPendingBindings
   * reports true while it is nonzero.
   */
  public long dirtyFlags = -1L;

  public AvatarItemBinding(View _root) {
    this(_root, mapBindings(null, _root, 3, null, idToIndex));
  }

  private AvatarItemBinding(View _root, Object[] _bindings) {
    super(_root, (CircleImageView) _bindings[1]
        , (ImageView) _bindings[2]
        );
    ((RelativeLayout) _bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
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

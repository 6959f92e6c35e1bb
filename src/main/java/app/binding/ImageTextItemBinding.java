/*
 * Binds a model-free row with two image buttons and a title. mapBindings fills four slots, three
 * of them found by id through idToIndex. The root's binding tag is then cleared and a rebind is
 * scheduled, but executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageTextItemBinding extends ImageTextBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362493, 1);
    idToIndex.put(2131362079, 2);
    idToIndex.put(2131362047, 3);
  }

  /**
   * Starts at -1 and is reset to 0x1 by the constructor and by invalidateAll; hasPendingBindings
   * is true while it is nonzero.
   */
  public long dirtyFlags = -1L;

  public ImageTextItemBinding(View _root) {
    this(_root, mapBindings(null, _root, 4, null, idToIndex));
  }

  private ImageTextItemBinding(View _root, Object[] _bindings) {
    // Slot order: 3 editButton, 2 manageButton, 1 title.
    super(_root, (ImageView) _bindings[3]
        , (ImageView) _bindings[2]
        , (TextView) _bindings[1]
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
      // No views are updated here, so a pass only makes hasPendingBindings return false.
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

/*
 * Completes the title row with no model. mapBindings fills two slots, with the root layout at slot
 * 0 and the title, found by id, at slot 1. The constructor then clears the layout's binding tag
 * and schedules a rebind that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class RelativeTextItemBinding extends RelativeTextBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362493, 1);
  }

  /**
   * Starts at -1 and is set to 0x1 by the constructor and by invalidateAll; it reads as pending
   * until executeBindings zeroes it.
   */
  public long dirtyFlags = -1L;

  public RelativeTextItemBinding(View _root) {
    this(_root, mapBindings(null, _root, 2, null, idToIndex));
  }

  private RelativeTextItemBinding(View _root, Object[] _bindings) {
    super(_root, (RelativeLayout) _bindings[0]
        , (TextView) _bindings[1]
        );
    this.rootLayout.setTag(null);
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

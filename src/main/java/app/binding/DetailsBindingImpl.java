/*
 * Binds a DaySummary into the details layout. The constructor finds six views through mapBindings,
 * clears the tags on the root and on the three tag-found text views, and schedules a first bind
 * with the 0x2 flag. executeBindings then copies weekday, date and total into the detail, info and
 * subtitle views; the title and the list are not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DaySummary;

public final class DetailsBindingImpl extends DetailsBinding  {

  /**
   * Only the list (slot 4) and the title (slot 5) are found by id; slots 0 to 3 come from binding
   * tags.
   */
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362356, 4);
    idToIndex.put(2131362171, 5);
  }

  public long dirtyFlags = -1L;

  public DetailsBindingImpl(View _root) {
    this(_root, mapBindings(null, _root, 6, null, idToIndex));
  }

  private DetailsBindingImpl(View _root, Object[] _bindings) {
    super(_root, (TextView) _bindings[2]
        , (TextView) _bindings[1]
        , (TextView) _bindings[3]
        , (TextView) _bindings[5]
        , (RecyclerView) _bindings[4]
        );
    this.detailView.setTag(null);
    this.infoView.setTag(null);
    this.subtitleView.setTag(null);
    ((RelativeLayout) _bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a flag raised during this pass survives for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelWeekday = null;
    // viewModel is a public field with no setter here, so assigning it sets no flag; new values
    // appear only after invalidateAll or another dirty pass.
    DaySummary viewModel = this.viewModel;
    String viewModelDate = null;
    String viewModelTotal = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves all three strings null, which clears the texts.
        if (viewModel != null) {
          // read viewModel.weekday
          viewModelWeekday = viewModel.weekday;
          // read viewModel.date
          viewModelDate = viewModel.date;
          // read viewModel.total
          viewModelTotal = viewModel.total;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelWeekday);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTotal);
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

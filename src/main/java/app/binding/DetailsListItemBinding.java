/*
 * Binds a DaySummary into the day list layout. mapBindings fills six slots: only the list at slot
 * 5 is found by id, while the root and four text views are found by binding tag, and those tags
 * are then cleared. setViewModel stores the model, raises flag 0x1 and requests a rebind.
 * executeBindings copies weekday, date, expense and income into the detail, info, subtitle and
 * title views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DaySummary;

public final class DetailsListItemBinding extends DetailsListBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362356, 5);
  }

  public long dirtyFlags = -1L;

  public DetailsListItemBinding(View _root) {
    this(_root, mapBindings(null, _root, 6, null, idToIndex));
  }

  private DetailsListItemBinding(View _root, Object[] _bindings) {
    // Slot order: 2 detail, 1 info, 4 subtitle, 3 title, 5 list.
    super(_root, (TextView) _bindings[2]
        , (TextView) _bindings[1]
        , (TextView) _bindings[4]
        , (TextView) _bindings[3]
        , (RecyclerView) _bindings[5]
        );
    this.detailView.setTag(null);
    this.infoView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    ((RelativeLayout) _bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
      // 0x2 forces the first bind; with no model yet, every text is set to null.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelWeekday = null;
    DaySummary viewModel = mViewModel;
    String viewModelDate = null;
    String viewModelExpense = null;
    String viewModelIncome = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Example: after setViewModel(summary) the flags are 0x1, the mask passes, and all four
        // fields are read; a null model sends null to every text.
        if (viewModel != null) {
          // read viewModel.weekday
          viewModelWeekday = viewModel.weekday;
          // read viewModel.date
          viewModelDate = viewModel.date;
          // read viewModel.expense
          viewModelExpense = viewModel.expense;
          // read viewModel.income
          viewModelIncome = viewModel.income;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelWeekday);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelExpense);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelIncome);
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
  public final void setViewModel(@Nullable DaySummary viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 marks the model as changed; executeBindings tests the 0x3 mask, so either this bit or
      // the 0x2 from invalidateAll triggers a refresh.
      dirtyFlags |= 0x1L;
    }
    // notifyChange tells observers of this binding, and requestRebind schedules executeBindings
    // rather than running it now.
    notifyChange();
    super.requestRebind();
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

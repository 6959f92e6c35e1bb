/*
 * Binds a ReportRecord into a list row. mapBindings fills eight slots: the icon, the action and
 * the inner list are found by id, while the root and four text views are found by binding tag, and
 * those tags are cleared. setViewModel stores the record, raises flag 0x1 and requests a rebind.
 * executeBindings copies the name and the income, expense and balance texts into the title and the
 * three subclass text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ReportRecord;

public final class ListItemBinding extends ListBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    // Ids map to slot 5 for the icon, 6 for the action and 7 for the inner list; slots 0 to 4 have
    // no entry.
    idToIndex.put(2131362142, 5);
    idToIndex.put(2131362528, 6);
    idToIndex.put(2131362356, 7);
  }

  public long dirtyFlags = -1L;

  /**
   * Held only in this subclass; bound to income, expense and balance.
   */
  public final TextView incomeView;
  public final TextView expenseView;
  public final TextView balanceView;

  public ListItemBinding(View _root) {
    this(_root, mapBindings(null, _root, 8, null, idToIndex));
  }

  private ListItemBinding(View _root, Object[] _bindings) {
    // Slot order passed to the base: 5 icon, 1 title, 7 list, 6 action.
    super(_root, (ImageView) _bindings[5]
        , (TextView) _bindings[1]
        , (RecyclerView) _bindings[7]
        , (ImageView) _bindings[6]
        );
    ((LinearLayout) _bindings[0]).setTag(null);
    // These final fields are set after super because Java requires the superclass constructor to
    // run first; slots 2 to 4 hold income, expense and balance.
    this.incomeView = (TextView) _bindings[2];
    this.incomeView.setTag(null);
    this.expenseView = (TextView) _bindings[3];
    this.expenseView.setTag(null);
    this.balanceView = (TextView) _bindings[4];
    this.balanceView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(_root);
    synchronized(this) {
      // 0x2 schedules the first bind, which with no record sets all four texts to null.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags together under the lock keeps a record set during this pass
      // for the next one.
      this.dirtyFlags = 0;
    }
    String viewModelBalanceText = null;
    ReportRecord viewModel = mViewModel;
    String viewModelIncomeText = null;
    String viewModelName = null;
    String viewModelExpenseText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.balanceText
          viewModelBalanceText = viewModel.balanceText;
          // read viewModel.incomeText
          viewModelIncomeText = viewModel.incomeText;
          // read viewModel.name
          viewModelName = viewModel.name;
          // read viewModel.expenseText
          viewModelExpenseText = viewModel.expenseText;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Income goes to incomeView, expense to expenseView, balance to balanceView, and the name to titleView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, viewModelIncomeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expenseView, viewModelExpenseText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, viewModelBalanceText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelName);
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

  @Override
  public final void setViewModel(@androidx.annotation.Nullable app.callbacks.ReportRecord viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x1 lies within the 0x3 mask that executeBindings tests, so this bit alone triggers a
      // refresh.
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }
}

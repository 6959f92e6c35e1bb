/*
 * Binds a HeaderViewModel's balance, name, expense and income into four text views supplied by the
 * caller. setViewModel stores the model, raises flag 0x1, notifies observers and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when any bit of 0x3
 * is set, copies the four strings across.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HeaderViewModel;

/**
 * Binds balance, name, expense and income from the model; the container gets no value.
 */
public final class HeaderViewModelBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  @Nullable
  public HeaderViewModel viewModel;

  /**
   * Starts at 0, and the constructor neither tags the root nor requests a rebind, so the first
   * bind comes from setViewModel or invalidateAll.
   */
  public long dirtyFlags;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView expenseView;

  @NonNull
  public final TextView incomeView;

  static {
    DEFAULT_STATE = 0;
  }

  public HeaderViewModelBinding(@NonNull View root, RelativeLayout container,
      TextView balanceView, TextView nameView, TextView expenseView, TextView incomeView) {
    super(null, root, 0);
    this.balanceView = balanceView;
    this.container = container;
    this.nameView = nameView;
    this.expenseView = expenseView;
    this.incomeView = incomeView;
  }

  /**
   * Forwards with no binding component and no include data; the returned array holds numBindings
   * views.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  public final void setViewModel(@Nullable HeaderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step keeps a setViewModel call made during this
      // pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HeaderViewModel viewModel = this.viewModel;
    String viewModelBalance = null;
    String viewModelIncome = null;
    String viewModelName = null;
    String viewModelExpense = null;

    if ((dirtyFlags & 0x3) != 0) {



        // With a null model every string stays null and all four texts are cleared.
        if (viewModel != null) {
          viewModelBalance = viewModel.balance;
          viewModelIncome = viewModel.income;
          viewModelName = viewModel.name;
          viewModelExpense = viewModel.expense;
        }
    }

    if ((dirtyFlags & 0x3) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, viewModelBalance);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expenseView, viewModelExpense);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, viewModelIncome);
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
      // 0x2 falls inside the 0x3 mask, so the next pass rebinds even when the model is unchanged.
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

/*
 * Binds a SubAccountReportRecord into a row of three text views inside a linear layout. The
 * constructor has mapBindings fill four slots with no id map, so every view is found by its
 * binding tag. It then clears those tags, registers the binding on the root and schedules a first
 * bind with 0x2. executeBindings copies the income, expense and name texts across when a bit in
 * 0x3 is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.SubAccountReportRecord;

/**
 * Binds three text fields from a sub-account report record.
 */
public final class StatsBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  /**
   * Public with no setter, so assigning it raises no flag; call invalidateAll afterwards to show
   * the new record.
   */
  @Nullable
  public SubAccountReportRecord viewModel;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView labelView;

  public long dirtyFlags;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  static {
    DEFAULT_STATE = 0;
  }

  public StatsBinding(@NonNull View root) {
    // A null id map means no view is looked up by id; slot 0 is the layout and slots 1 to 3 are
    // the label, title and value.
    this(root, mapBindings(null, root, 4, null, null));
  }

  private StatsBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.layout = (LinearLayout) bindings[0];
    this.labelView = (TextView) bindings[1];
    // This -1 is replaced by 0x2 later in the same constructor.
    this.dirtyFlags = -1L;
    this.layout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    synchronized(this) {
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
    SubAccountReportRecord viewModel = this.viewModel;
    String viewModelIncomeText = null;
    String viewModelExpenseText = null;
    String viewModelName = null;

    if ((dirtyFlags & 0x3) != 0) {



        // A null record leaves the three strings null, which clears the texts.
        if (viewModel != null) {
          viewModelIncomeText = viewModel.incomeText;
          viewModelExpenseText = viewModel.expenseText;
          viewModelName = viewModel.name;
        }
    }

    if ((dirtyFlags & 0x3) != 0) {
      // The income goes to titleView, the expense to valueView and the name to labelView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelIncomeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, viewModelExpenseText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelName);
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

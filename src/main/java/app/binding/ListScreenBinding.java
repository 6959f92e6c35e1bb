/*
 * Offers typed access to six views of a layout with a RecyclerView and a ProgressBar, binding no
 * data. mapBindings sorts the views under root into nine slots using sViewsWithIds, the private
 * constructor casts slots 8, 2, 5, 6, 7 and 3 into the base class, and the binding is then stored
 * on the root. mDirtyFlags tracks a pending rebind under this object's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ListScreenBinding extends ListScreenBindingBase {

    /**
     * Identical to the table in ListRefreshBinding; each value must stay below the 9 passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362498, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362493, 3);
        sViewsWithIds.put(2131362064, 4);
        sViewsWithIds.put(2131362280, 5);
        sViewsWithIds.put(2131362345, 6);
        sViewsWithIds.put(2131362356, 7);
        sViewsWithIds.put(2131361878, 8);
    }
    public long mDirtyFlags = -1L;
    public ListScreenBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ListScreenBinding(View root, Object[] bindings) {
        super(root,
        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.ProgressBar) bindings[6],
        (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (android.widget.TextView) bindings[3]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once the cast of slot 0 to RelativeLayout has
        // cleared that view's tag.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id; false tells the caller that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

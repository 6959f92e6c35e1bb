/*
 * Gives typed access to six views of a layout holding a RecyclerView and a ProgressBar, with no
 * data variables. mapBindings fills nine slots by id; the private constructor casts six of them
 * into the base class, clears the tag on slot 0, a RelativeLayout, and stores this binding on the
 * root. mDirtyFlags is 0x1 while a rebind is pending and 0 once executeBindings has run.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ListRefreshBinding extends ListRefreshBindingBase {

    /**
     * Same id-to-slot table as ListScreenBinding; values 1 to 8 stay inside the 9 slots given to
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
    public ListRefreshBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    /**
     * Slots 8, 2, 5, 6, 7 and 3 go in that order; emptyText from slot 5 and titleText from slot 3
     * are both TextViews, so swapping them still passes the casts.
     */
    private ListRefreshBinding(View root, Object[] bindings) {
        super(root,
        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.ProgressBar) bindings[6],
        (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (android.widget.TextView) bindings[3]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

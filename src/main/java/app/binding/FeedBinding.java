/*
 * Gives typed access to six views of one layout with no data variables behind them. The public
 * constructor collects views into nine slots by id, the private one casts six of them to the base
 * class types and stores this binding on the root, and mDirtyFlags records whether a rebind is
 * pending: 0x1 at construction and after invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FeedBinding extends FeedBindingBase {

    /**
     * Same id-to-slot table as ProfileFeedBinding; the slot values 1 to 8 all fit the 9 slots
     * given to mapBindings, and slot 0 is not in the table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361908, 1);
        sViewsWithIds.put(2131362141, 2);
        sViewsWithIds.put(2131362140, 3);
        sViewsWithIds.put(2131362142, 4);
        sViewsWithIds.put(2131361984, 5);
        sViewsWithIds.put(2131362356, 6);
        sViewsWithIds.put(2131362280, 7);
        sViewsWithIds.put(2131361878, 8);
    }
    /**
     * The -1L initializer runs just after the superclass constructor returns and is replaced by
     * 0x1L in the constructor body, so no method here sees -1L once construction is done.
     */
    public long mDirtyFlags = -1L;
    public FeedBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private FeedBinding(View root, Object[] bindings) {
        // backButton and iconImage come from slots 1 and 4, and headerTitle and emptyText come
        // from slots 5 and 7. If a same-typed pair is mixed up, it still passes the casts.
        super(root,
        (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[5],
        (android.widget.ImageView) bindings[4],
        (android.widget.TextView) bindings[7],
        (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

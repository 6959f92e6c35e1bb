/*
 * Gives typed access to two views of one layout with no data variables. mapBindings fills six
 * slots from the id table, and the private constructor passes slots 2 and 5 to the base class,
 * clears the tag on slot 0 and stores this binding on the root. mDirtyFlags records whether a
 * rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class TwoPanelBinding extends TwoPanelBindingBase {

    /**
     * Five ids fill slots 1 to 5, all below the 6 given to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362493, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362169, 3);
        sViewsWithIds.put(2131362166, 4);
        sViewsWithIds.put(2131362123, 5);
    }
    public long mDirtyFlags = -1L;
    public TwoPanelBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private TwoPanelBinding(View root, Object[] bindings) {
        // backButton is slot 2 and rightPanel is slot 5. Both are RelativeLayouts, so mixing them
        // up still passes the casts.
        super(root,
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.RelativeLayout) bindings[5]);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the rebind requested next has work to do; hasPendingBindings
        // stays true until executeBindings sets the flags back to 0.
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

/*
 * Gives typed access to a layout's buttons without binding any data. The public constructor
 * gathers the views under root into seven slots through sViewsWithIds, and the private one casts
 * five of those slots into the base class fields and stores this binding on the root. mDirtyFlags
 * is the only state: the constructor and invalidateAll set it to 0x1 and ask for a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class DialogButtonsBinding extends DialogButtonsBindingBase {

    /**
     * Maps each view id to a slot in the bindings array; every slot value here must stay below the
     * 7 passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361908, 1);
        sViewsWithIds.put(2131362341, 2);
        sViewsWithIds.put(2131362234, 3);
        sViewsWithIds.put(2131362406, 4);
        sViewsWithIds.put(2131361894, 5);
        sViewsWithIds.put(2131362187, 6);
    }
    public long mDirtyFlags = -1L;
    public DialogButtonsBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private DialogButtonsBinding(View root, Object[] bindings) {
        super(root,
        (android.widget.Button) bindings[5],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.Button) bindings[6],
        (android.widget.Button) bindings[3],
        (android.widget.Button) bindings[4]);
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
        // Example: right after construction the flags are 0x1, so this returns true; once
        // executeBindings has set them to 0 it returns false until invalidateAll runs.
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

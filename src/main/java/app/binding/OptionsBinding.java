/*
 * Gives typed access to seven views of one layout, binding no data, and hands them to the
 * RadioOptionsBinding constructor by position. mapBindings fills eleven slots from sViewsWithIds;
 * the private constructor casts slots 8, 2, 9, 6, 4, 10 and 7 in that order, clears the tag on
 * slot 0, a LinearLayout, and stores this binding on the root. mDirtyFlags alone records a pending
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class OptionsBinding extends RadioOptionsBinding {

    /**
     * Ten ids fill slots 1 to 10, all below the 11 given to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362498, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362064, 3);
        sViewsWithIds.put(2131362173, 4);
        sViewsWithIds.put(2131362351, 5);
        sViewsWithIds.put(2131362034, 6);
        sViewsWithIds.put(2131362538, 7);
        sViewsWithIds.put(2131361902, 8);
        sViewsWithIds.put(2131361909, 9);
        sViewsWithIds.put(2131362361, 10);
    }
    public long mDirtyFlags = -1L;
    public OptionsBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private OptionsBinding(View root, Object[] bindings) {
        // Slots 9 and 10 are both AppCompatButtons and slots 6 and 7 both RadioButtons, so a swap
        // within either pair passes the casts and puts the view in the wrong parameter.
        super(root,
        (android.widget.CheckBox) bindings[8],
        (android.widget.RelativeLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatButton) bindings[9],
        (android.widget.RadioButton) bindings[6],
        (android.widget.TextView) bindings[4],
        (androidx.appcompat.widget.AppCompatButton) bindings[10],
        (android.widget.RadioButton) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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

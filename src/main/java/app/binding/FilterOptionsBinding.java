/*
 * Gives typed access to twelve views of one layout without binding data. mapBindings fills fifteen
 * slots from sViewsWithIds; the private constructor casts twelve of them into the base class in
 * its parameter order, clears the tag on slot 0, a LinearLayout, and stores this binding on the
 * root. mDirtyFlags alone carries state, 0x1 after construction or invalidateAll and 0 after
 * executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FilterOptionsBinding extends FilterOptionsBindingBase {

    /**
     * Fourteen ids map to slots 1 to 14, all below the 15 passed to mapBindings; a slot value of
     * 15 or more would fall outside the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362498, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362493, 3);
        sViewsWithIds.put(2131362064, 4);
        sViewsWithIds.put(2131362491, 5);
        sViewsWithIds.put(2131362492, 6);
        sViewsWithIds.put(2131362351, 7);
        sViewsWithIds.put(2131362099, 8);
        sViewsWithIds.put(2131362158, 9);
        sViewsWithIds.put(2131362503, 10);
        sViewsWithIds.put(2131362148, 11);
        sViewsWithIds.put(2131361886, 12);
        sViewsWithIds.put(2131362093, 13);
        sViewsWithIds.put(2131362325, 14);
    }
    public long mDirtyFlags = -1L;
    public FilterOptionsBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }
    /**
     * The RadioButtons come from slots 12, 8, 11, 9 and 10 in that order and the AppCompatButtons
     * from 13 and 14, so the casts accept any of those slots and only the order decides which
     * field each view lands in.
     */
    private FilterOptionsBinding(View root, Object[] bindings) {
        super(root,
        (android.widget.RadioButton) bindings[12],
        (android.widget.RelativeLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatButton) bindings[13],
        (android.widget.RadioButton) bindings[8],
        (android.widget.RadioButton) bindings[11],
        (android.widget.RadioButton) bindings[9],
        (androidx.appcompat.widget.AppCompatButton) bindings[14],
        (android.widget.RelativeLayout) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.RadioButton) bindings[10],
        (android.widget.LinearLayout) bindings[1],
        (android.widget.LinearLayout) bindings[4]);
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

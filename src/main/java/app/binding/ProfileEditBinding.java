/*
 * Gives typed access to six views of one layout with no data variables. The public constructor
 * maps eight slots by id, and the private one casts slots 1, 7, 4, 3, 5 and 6 into the base class,
 * clears the tag on slot 0, a LinearLayout, and stores this binding on the root. mDirtyFlags
 * records a pending rebind: 0x1 after construction or invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ProfileEditBinding extends ProfileEditBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361908, 1);
        sViewsWithIds.put(2131362278, 2);
        sViewsWithIds.put(2131362342, 3);
        sViewsWithIds.put(2131362267, 4);
        sViewsWithIds.put(2131362345, 5);
        sViewsWithIds.put(2131362375, 6);
        sViewsWithIds.put(2131362197, 7);
    }
    public long mDirtyFlags = -1L;
    public ProfileEditBinding(View root) {
        // Views are mapped once and handed on as an array
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private ProfileEditBinding(View root, Object[] bindings) {
        // Each of the six parameters has a different type, so swapping two arguments fails to
        // compile, and a wrong slot index throws ClassCastException at run time unless the view in
        // that slot has the cast type.
        super(root,
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[7],
        (com.google.android.material.textfield.TextInputEditText) bindings[4],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[3],
        (android.widget.ProgressBar) bindings[5],
        (androidx.appcompat.widget.AppCompatButton) bindings[6]);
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

/*
 * Binds a profile screen. mapBindings gathers the root and 14 mapped ids into 15 slots, and eleven
 * of them are cast and passed to DetailBindingBase. There are no variables or observed fields, so
 * a dirty flag set at construction or by invalidateAll is simply cleared when executeBindings
 * runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileActivityBinding extends DetailBindingBase {
    /**
     * Slots 1 to 6 use the same ids as ListItemBinding2's table. Ids 2131362356 and 2131362280 sit
     * one slot higher here, at 13 and 14, because six entries come before them instead of five.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor narrows it to 1 before calling requestRebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361908, 1);
        sViewsWithIds.put(2131362141, 2);
        sViewsWithIds.put(2131362140, 3);
        sViewsWithIds.put(2131362142, 4);
        sViewsWithIds.put(2131361984, 5);
        sViewsWithIds.put(2131361897, 6);
        sViewsWithIds.put(2131362328, 7);
        sViewsWithIds.put(2131362201, 8);
        sViewsWithIds.put(2131362202, 9);
        sViewsWithIds.put(2131362156, 10);
        sViewsWithIds.put(2131362097, 11);
        sViewsWithIds.put(2131361911, 12);
        sViewsWithIds.put(2131362356, 13);
        sViewsWithIds.put(2131362280, 14);
    }

    public ProfileActivityBinding(View view) {
        // 15 is the root slot plus slots 1 to 14.
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base binding.
    private ProfileActivityBinding(View view, Object[] bindings) {
        // Slot 13 must be a RecyclerView and slot 8 a RelativeLayout. A different view type throws
        // ClassCastException here.
        super(view, (ImageView) bindings[1], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[11], (ImageView) bindings[4], (TextView) bindings[10], (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[7], (RecyclerView) bindings[13]);
        AppBarLayout appBar = (AppBarLayout) bindings[6];
        CircleImageView colorCircle = (CircleImageView) bindings[3];
        RelativeLayout headerBox = (RelativeLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Plain long access is not atomic in Java, so this write and the reads in hasPendingBindings share one
        // lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Resets the flag only; no views are written.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variable is declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

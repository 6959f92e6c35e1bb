/*
 * Binds a list screen with a header, avatar, titles and a RecyclerView. mapBindings fills 14 slots
 * from the root and 13 mapped ids, and the private constructor casts eleven of them into
 * ListItemBindingBase. There are no variables, so the dirty flag only goes from 1 to 0.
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

public final class ListItemBinding2 extends ListItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are per layout. This id is slot 1 here and becomes backButton, while in
        // EditFormBinding2 the same id is slot 2.
        sViewsWithIds.put(2131361908, 1);
        // Ids and slots 1 to 6 here are the same as in ProfileActivityBinding's table, so these
        // view ids hold the same slots in both.
        sViewsWithIds.put(2131362141, 2);
        sViewsWithIds.put(2131362140, 3);
        sViewsWithIds.put(2131362142, 4);
        sViewsWithIds.put(2131361984, 5);
        sViewsWithIds.put(2131361897, 6);
        sViewsWithIds.put(2131362447, 7);
        sViewsWithIds.put(2131362448, 8);
        sViewsWithIds.put(2131362171, 9);
        sViewsWithIds.put(2131361890, 10);
        sViewsWithIds.put(2131362490, 11);
        sViewsWithIds.put(2131362356, 12);
        sViewsWithIds.put(2131362280, 13);
    }

    public ListItemBinding2(View view) {
        // 14 covers the root at slot 0 plus slots 1 to 13.
        this(view, mapBindings(null, view, 14, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base binding.
    private ListItemBinding2(View view, Object[] bindings) {
        // Slot 3 must be a CircleImageView and slot 12 a RecyclerView. Any other view there throws
        // ClassCastException before the root tag is set.
        super(view, (TextView) bindings[10], (ImageView) bindings[1], (TextView) bindings[5], (CircleImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[9], (TextView) bindings[13], (RecyclerView) bindings[12], (RelativeLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[11]);
        AppBarLayout appBar = (AppBarLayout) bindings[6];
        RelativeLayout headerBox = (RelativeLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Long writes are not atomic in Java, so this write and the reads in hasPendingBindings share the lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Clears the flag and binds nothing, so a requestRebind from the constructor or invalidateAll
     * only ends the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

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
     * No variables are declared, so every id is rejected.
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

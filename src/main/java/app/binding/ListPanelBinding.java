package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Has no variable bindings. executeBindings only clears the flags and writes nothing to any view.
 */
public final class ListPanelBinding extends BaseCardBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are keyed by id; slot 0 is not listed here.
        sViewsWithIds.put(2131362175, 1);
        sViewsWithIds.put(2131362098, 2);
        sViewsWithIds.put(2131361841, 3);
        sViewsWithIds.put(2131362356, 4);
        sViewsWithIds.put(2131362280, 5);
        sViewsWithIds.put(2131361878, 6);
    }

    public ListPanelBinding(View view) {
        // Indexes read below run from 0 to 6, matching the count 7.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ListPanelBinding(View view, Object[] bindings) {
        // headerCard takes slot 3 and footerCard slot 2. Both are CardViews, so swapping them here
        // still compiles.
        super(view,
                (CardView) bindings[3],
                (FloatingActionButton) bindings[6],
                (CardView) bindings[2],
                (TextView) bindings[5],
                (RecyclerView) bindings[4]
        );
        // Type-checked only; the header layout is not kept.
        LinearLayout headerLayout = (LinearLayout) bindings[1];

        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(view);

        // Mark the bindings dirty and schedule a rebind.
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending until executeBindings runs; the bit carries no meaning
            // of its own here.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Executes view's bindings for its current state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Indicates if bindings are PendingBindings
     */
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
            mDirtyFlags = 1;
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

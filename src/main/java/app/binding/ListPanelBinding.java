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
 * Has no variable bindings. t0 only clears the flags and writes nothing to any view.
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
        Object[] bindings = androidx.databinding.d_2.x0(view, 7, sViewsWithIds);

        // Type-checked only; the header layout is not kept.
        LinearLayout headerLayout = (LinearLayout) bindings[1];

        // headerCard takes slot 3 and footerCard slot 2. Both are CardViews, so swapping them here
        // still compiles.
        super(view,
                (CardView) bindings[3],
                (FloatingActionButton) bindings[6],
                (CardView) bindings[2],
                (TextView) bindings[5],
                (RecyclerView) bindings[4]
        );

        RelativeLayout dummyView = (RelativeLayout) bindings[0];
        dummyView.setTag(null);

        z0(view);

        // Mark the bindings dirty and schedule a rebind.
        synchronized (this) {
            // Any nonzero value makes v0 report pending until t0 runs; the bit carries no meaning
            // of its own here.
            mDirtyFlags = 1;
        }
        y0();
    }

    /**
     * Executes view's bindings for its current state.
     */
    @Override
    public final void t0() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Indicates if bindings are PendingBindings
     */
    @Override
    public final boolean v0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

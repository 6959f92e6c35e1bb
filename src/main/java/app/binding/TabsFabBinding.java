/*
 * Fills ProgressTabsBinding's fields from a tabbed list layout and binds no data. The public
 * constructor has mapBindings collect views into a 15-slot array using the id table; the private
 * constructor casts eleven slots into the base's parameter order, type-checks three others and
 * clears the root's tag before setRootTag. Construction ends with the flag set and a rebind
 * requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Has no variable bindings. executeBindings only clears the flags and writes nothing to any view.
 */
public final class TabsFabBinding extends ProgressTabsBinding {

    /**
     * The constructor body runs after this initializer and replaces -1 with 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Keys are view ids and values are array slots; slots 1 to 14 are taken here and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362175, 1);
        sViewsWithIds.put(2131362329, 2);
        sViewsWithIds.put(2131362340, 3);
        sViewsWithIds.put(2131362330, 4);
        sViewsWithIds.put(2131362279, 5);
        sViewsWithIds.put(2131362456, 6);
        sViewsWithIds.put(2131361897, 7);
        sViewsWithIds.put(2131362204, 8);
        sViewsWithIds.put(2131362203, 9);
        sViewsWithIds.put(2131362200, 10);
        sViewsWithIds.put(2131362356, 11);
        sViewsWithIds.put(2131361878, 12);
        sViewsWithIds.put(2131362280, 13);
        sViewsWithIds.put(2131362345, 14);
    }

    public TabsFabBinding(View view) {
        // 15 = slots 0 to 14; the count must stay one above the highest slot in the table.
        this(view, mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private TabsFabBinding(View view, Object[] bindings) {
        // Slots 3 to 6 and 8 to 14 are passed up, each once; slots 1, 2 and 7 are only cast below.
        // A cast throws ClassCastException on a different view type, and an empty slot gives a
        // null field.
        super(view,
                (FloatingActionButton) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (ImageView) bindings[5],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (ProgressBar) bindings[14],
                (RecyclerView) bindings[11],
                (TabLayout) bindings[6]
        );
        // Type-checked only; these views are not kept.
        AppBarLayout appBar = (AppBarLayout) bindings[7];
        LinearLayout headerLayout = (LinearLayout) bindings[1];
        LinearLayout footerLayout = (LinearLayout) bindings[2];

        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        // The cast requires the layout root to be a RelativeLayout; clearing its tag removes the
        // marker mapBindings read.
        rootLayout.setTag(null);

        setRootTag(view);

        // Mark the bindings dirty and schedule a rebind.
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report pending until executeBindings runs.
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

    /**
     * Returns false for every id, so a variable set by id is never stored.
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

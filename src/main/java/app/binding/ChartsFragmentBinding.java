/*
 * Fills ChartsBaseBinding's fields from a chart screen layout and binds no data. The public
 * constructor has mapBindings collect views into an 18-slot array using the id table, and the
 * private constructor casts fifteen slots into the base's parameter order and type-checks two
 * more. Construction ends with the dirty flag set and a rebind requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Has no variable bindings. executeBindings only clears the flags and writes nothing to any view.
 */
public final class ChartsFragmentBinding extends ChartsBaseBinding {

    /**
     * The field initializer runs after the superclass constructor returns, and the constructor
     * body then sets 1, so -1 is never left in place once construction ends.
     */
    public long mDirtyFlags = -1L;

    /**
     * Keys are view ids and values are slots in the array mapBindings fills; slots 1 to 17 are
     * taken here and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362175, 1);
        sViewsWithIds.put(2131362329, 2);
        sViewsWithIds.put(2131362330, 3);
        sViewsWithIds.put(2131362157, 4);
        sViewsWithIds.put(2131362098, 5);
        sViewsWithIds.put(2131361841, 6);
        sViewsWithIds.put(2131361897, 7);
        sViewsWithIds.put(2131362177, 8);
        sViewsWithIds.put(2131362332, 9);
        sViewsWithIds.put(2131362097, 10);
        sViewsWithIds.put(2131362176, 11);
        sViewsWithIds.put(2131362333, 12);
        sViewsWithIds.put(2131362204, 13);
        sViewsWithIds.put(2131362203, 14);
        sViewsWithIds.put(2131362200, 15);
        sViewsWithIds.put(2131362356, 16);
        sViewsWithIds.put(2131362280, 17);
    }

    public ChartsFragmentBinding(View view) {
        // 18 = slots 0 to 17, so this count must stay one above the highest slot in the table.
        this(view, mapBindings(null, view, 18, null, sViewsWithIds));
    }

    private ChartsFragmentBinding(View view, Object[] bindings) {
        // A cast throws ClassCastException if the layout holds another view type at that slot; a
        // slot that mapBindings left empty passes the cast as null and leaves that field null.
        super(view,
                (CardView) bindings[6],
                (TextView) bindings[10],
                (CardView) bindings[5],
                (CardView) bindings[4],
                (LinearLayout) bindings[11],
                (RelativeLayout) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[17],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (PieChart) bindings[9],
                (PieChart) bindings[12],
                (RecyclerView) bindings[16]
        );
        // Type-checked only; these views are not kept.
        AppBarLayout appBar = (AppBarLayout) bindings[7];
        LinearLayout headerLayout = (LinearLayout) bindings[1];

        // Clearing the tag removes the marker mapBindings read from the root; setRootTag then
        // stores this binding on the view so it can be looked up from it.
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

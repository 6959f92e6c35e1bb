/*
 * Fills SettingsPanelBinding's fields from a settings layout and binds no data. The public
 * constructor has mapBindings collect views into a 29-slot array using the id table; the private
 * constructor casts twenty-six slots into the base's parameter order, type-checks two more and
 * clears the root's tag before setRootTag. Construction ends with the flag set and a rebind
 * requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no variable bindings. executeBindings only clears the flags and writes nothing to any view.
 */
public final class SettingsFragmentBinding extends SettingsPanelBinding {

    /**
     * The constructor body runs after this initializer and replaces -1 with 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Keys are view ids and values are array slots; slots 1 to 28 are taken here and slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362343, 1);
        sViewsWithIds.put(2131362344, 2);
        sViewsWithIds.put(2131362313, 3);
        sViewsWithIds.put(2131362267, 4);
        sViewsWithIds.put(2131362084, 5);
        sViewsWithIds.put(2131362526, 6);
        sViewsWithIds.put(2131362079, 7);
        sViewsWithIds.put(2131362036, 8);
        sViewsWithIds.put(2131361910, 9);
        sViewsWithIds.put(2131362100, 10);
        sViewsWithIds.put(2131362321, 11);
        sViewsWithIds.put(2131362338, 12);
        sViewsWithIds.put(2131362337, 13);
        sViewsWithIds.put(2131362157, 14);
        sViewsWithIds.put(2131362098, 15);
        sViewsWithIds.put(2131361841, 16);
        sViewsWithIds.put(2131362087, 17);
        sViewsWithIds.put(2131362086, 18);
        sViewsWithIds.put(2131361990, 19);
        sViewsWithIds.put(2131362043, 20);
        sViewsWithIds.put(2131361995, 21);
        sViewsWithIds.put(2131362028, 22);
        sViewsWithIds.put(2131362357, 23);
        sViewsWithIds.put(2131362018, 24);
        sViewsWithIds.put(2131362241, 25);
        sViewsWithIds.put(2131362353, 26);
        sViewsWithIds.put(2131362162, 27);
        sViewsWithIds.put(2131362113, 28);
    }

    public SettingsFragmentBinding(View view) {
        // 29 = slots 0 to 28; the count must stay one above the highest slot in the table.
        this(view, mapBindings(null, view, 29, null, sViewsWithIds));
    }

    private SettingsFragmentBinding(View view, Object[] bindings) {
        // The slots passed up are 2 to 4 and 6 to 28, each once; slots 1 and 5 are only cast
        // below. Position does not follow slot order: layoutFirst takes slot 16 and labelFourth
        // slot 6. A cast throws ClassCastException if the layout has another view type at that
        // slot, and an empty slot gives a null field.
        super(view,
                (RelativeLayout) bindings[16],
                (LinearLayout) bindings[9],
                (SwitchMaterial) bindings[19],
                (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[24],
                (TextView) bindings[22],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[20],
                (TextView) bindings[7],
                (SwitchMaterial) bindings[18],
                (SwitchMaterial) bindings[17],
                (RelativeLayout) bindings[15],
                (LinearLayout) bindings[10],
                (ImageView) bindings[28],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[27],
                (RelativeLayout) bindings[25],
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[13],
                (MaterialDivider) bindings[12],
                (CircleImageView) bindings[2],
                (RelativeLayout) bindings[26],
                (RelativeLayout) bindings[23],
                (TextView) bindings[6]
        );
        // Type-checked only; these views are not kept.
        TextView hiddenLabel = (TextView) bindings[5];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];

        // The cast requires the layout's root to be a RelativeLayout; clearing its tag removes the
        // marker mapBindings read before setRootTag stores this binding on the view.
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
        // This stays true from construction until the first executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the constructor's flag, so hasPendingBindings turns true again until the next pass.
     */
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

    /**
     * No observed fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

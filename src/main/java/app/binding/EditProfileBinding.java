/*
 * Fills EditFormBinding's fields from an edit-profile layout and binds no data. The public
 * constructor has mapBindings collect views into a 27-slot array using the id table; the private
 * constructor casts twenty-six slots into the base's parameter order, clears the root's tag and
 * calls setRootTag. Construction ends with the dirty flag set and a rebind requested, and that
 * pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Has no variable bindings. executeBindings only clears the flags and writes nothing to any view.
 */
public final class EditProfileBinding extends EditFormBinding {

    /**
     * The constructor body runs after this initializer and replaces -1 with 1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Keys are view ids and values are array slots; slots 1 to 26 are taken here and slot 0 is the
     * root, so all 27 slots are claimed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361908, 1);
        sViewsWithIds.put(2131362157, 2);
        sViewsWithIds.put(2131362098, 3);
        sViewsWithIds.put(2131362502, 4);
        sViewsWithIds.put(2131362038, 5);
        sViewsWithIds.put(2131362490, 6);
        sViewsWithIds.put(2131362178, 7);
        sViewsWithIds.put(2131361982, 8);
        sViewsWithIds.put(2131361981, 9);
        sViewsWithIds.put(2131362446, 10);
        sViewsWithIds.put(2131361843, 11);
        sViewsWithIds.put(2131361840, 12);
        sViewsWithIds.put(2131362443, 13);
        sViewsWithIds.put(2131362179, 14);
        sViewsWithIds.put(2131361844, 15);
        sViewsWithIds.put(2131361842, 16);
        sViewsWithIds.put(2131362444, 17);
        sViewsWithIds.put(2131361845, 18);
        sViewsWithIds.put(2131361848, 19);
        sViewsWithIds.put(2131362445, 20);
        sViewsWithIds.put(2131361890, 21);
        sViewsWithIds.put(2131361976, 22);
        sViewsWithIds.put(2131362013, 23);
        sViewsWithIds.put(2131361879, 24);
        sViewsWithIds.put(2131362153, 25);
        sViewsWithIds.put(2131362375, 26);
    }

    public EditProfileBinding(View view) {
        // 27 = slots 0 to 26; the count must stay one above the highest slot in the table.
        this(view, mapBindings(null, view, 27, null, sViewsWithIds));
    }

    private EditProfileBinding(View view, Object[] bindings) {
        // Each slot from 1 to 26 is passed exactly once, so every mapped view reaches a field. A
        // cast throws ClassCastException if the layout has another view type at that slot, and an
        // empty slot gives a null field.
        super(view,
                (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[16],
                (ImageView) bindings[11],
                (ImageView) bindings[15],
                (ImageView) bindings[18],
                (TextInputEditText) bindings[19],
                (LinearLayout) bindings[24],
                (TextInputEditText) bindings[21],
                (ImageView) bindings[1],
                (ImageView) bindings[22],
                (TextInputEditText) bindings[9],
                (ImageView) bindings[8],
                (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[5],
                (CardView) bindings[3],
                (ShapeableImageView) bindings[25],
                (CardView) bindings[2],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[14],
                (AppCompatButton) bindings[26],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[17],
                (TextInputEditText) bindings[20],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[6],
                (CardView) bindings[4]
        );
        // Same-typed slots are easy to swap unnoticed. For example, accountText takes 12 and
        // fromAccountInput takes 16, while backButton takes slot 1.

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // The cast requires the layout's root to be a ConstraintLayout; clearing its tag removes
        // the marker mapBindings read.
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
     * No observed fields are registered, so there is no change to react to and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a form layout of inputs, icons, sub-layouts and a save button. The public constructor has
 * mapBindings gather views by id into 27 slots, and the private one casts them into
 * EditFormBindingBase fields. With no variables or observed fields, the dirty flag only goes from
 * set to cleared in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding2 extends EditFormBindingBase {
    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns. Slot 0 is
     * kept for the root, so the 26 ids fill slots 1 to 26.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. The -1 start is overwritten to 1 in the
     * constructor, and after that only 1 or 0 is stored.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362170, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362517, 3);
        sViewsWithIds.put(2131362047, 4);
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

    /**
     * 27 is one more than the highest slot in sViewsWithIds, so slot 26, the save button, has
     * room.
     */
    public EditFormBinding2(View view) {
        this(view, mapBindings(null, view, 27, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base binding.
    private EditFormBinding2(View view, Object[] bindings) {
        // Example: id 2131361908 is slot 2 and goes ninth, as backButton, while slot 12 goes first,
        // as accountInput. Slot 1 is the only mapped slot not handed to the base. A mismatched view
        // type throws ClassCastException.
        super(view, (TextInputEditText) bindings[12], (TextInputEditText) bindings[16], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[18], (TextInputEditText) bindings[19], (LinearLayout) bindings[24], (TextInputEditText) bindings[21], (ImageView) bindings[2], (ImageView) bindings[22], (TextInputEditText) bindings[9], (ImageView) bindings[8], (TextInputEditText) bindings[23], (TextInputEditText) bindings[5], (TextView) bindings[4], (ShapeableImageView) bindings[25], (LinearLayout) bindings[7], (LinearLayout) bindings[14], (AppCompatButton) bindings[26], (TextInputEditText) bindings[13], (TextInputEditText) bindings[17], (TextInputEditText) bindings[20], (TextInputEditText) bindings[10], (TextInputEditText) bindings[6], (TextView) bindings[3]);
        RelativeLayout topLayout = (RelativeLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // This runs after all the slot casts, so a wrongly typed view throws before this binding
        // is attached to the root.
        setRootTag(view);
        // Shares the lock with executeBindings and hasPendingBindings, since a plain long write is not atomic in Java.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings reports true
        // until that call clears the flag.
        requestRebind();
    }

    /**
     * Only clears the flag, since there are no variables to copy into the views.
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
     * Returns false for any id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, which matches the 0 field count passed to the base.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

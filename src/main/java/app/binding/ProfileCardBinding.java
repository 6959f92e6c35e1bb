/*
 * Shows one CategorySummaryRecord in a card. setViewModel stores the record and sets dirty bit 1,
 * while the constructor and invalidateAll set bit 2; executeBindings takes and clears the flags
 * under the lock and, if either bit is set, writes the amount, percent and name text and the card
 * color, or null text and color 0 when no record is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategorySummaryRecord;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a CategorySummaryRecord view model onto three text views and the card's background color. View
 * references come from the bindings array built in the constructor.
 */
public final class ProfileCardBinding extends ProfileListBinding {

    /**
     * The constructor body runs after this initializer and replaces -1 with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Only slots 5 to 9 are looked up by id; slots 0 to 4, the root and the four bound views, are
     * absent here and are found by mapBindings through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362140, 5);
        sViewsWithIds.put(2131362142, 6);
        sViewsWithIds.put(2131362528, 7);
        sViewsWithIds.put(2131362356, 8);
        sViewsWithIds.put(2131362493, 9);
    }

    public final CardView cardView;
    public final TextView percentView;

    public ProfileCardBinding(View view) {
        this(view, mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private ProfileCardBinding(View view, Object[] bindings) {
        super(view,
                (TextView) bindings[4],
                (CircleImageView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[2],
                (RecyclerView) bindings[8],
                (TextView) bindings[9],
                (ImageView) bindings[7]
        );

        // Each bound view's tag is cleared once mapped, here for titleView and below for the other
        // three and the root.
        this.titleView.setTag(null);

        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);

        this.percentView = (TextView) bindings[3];
        this.percentView.setTag(null);

        this.nameView.setTag(null);
        setRootTag(view);

        // Mark the bindings dirty and schedule a rebind.
        synchronized(this) {
            // 2 & 3 is nonzero, so the first executeBindings pass writes all four values even while viewModel
            // is null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Executes view's bindings for its current state.
     */
    @Override
    public final void executeBindings() {
        // recordName starts as null because the else branch does not assign it; the other three
        // are set on both branches.
        String recordName = null;
        int cardColor;
        long dirtyFlags;
        String formattedAmount;
        String percent;

        // Copying and clearing under one lock means a setViewModel that lands after the clear sets
        // bit 1 again and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CategorySummaryRecord viewModel = mViewModel;

        // Example: setViewModel on a clean binding leaves dirtyFlags 1, 1 & 3 = 1, so the record's
        // four values are read here.
        if((dirtyFlags & 3) != 0 && viewModel != null) {
            formattedAmount = viewModel.formattedAmount;
            cardColor = viewModel.color;
            percent = viewModel.percent;
            recordName = viewModel.name;
        }
        else {
            formattedAmount = null;
            cardColor = 0;
            percent = null;
        }

        // A null record still reaches this block, so the views are reset to empty text and color 0
        // rather than keeping earlier values.
        if((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, formattedAmount);
            this.cardView.setCardBackgroundColor(cardColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentView, percent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, recordName);
        }
    }

    /**
     * Indicates if bindings are PendingBindings
     */
    @Override
    public final boolean hasPendingBindings() {
        // This returns true while any dirty bit is set. It reads under the same lock that executeBindings
        // clears with.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the record can only be supplied through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable CategorySummaryRecord viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending bit 2; notifyChange tells this binding's property listeners
            // before the pass is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
}

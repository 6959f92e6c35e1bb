/*
 * Lists categories with an icon, a name and a circular color swatch, and sends a tap to
 * ItemClickListener. The constructor chosen fixes everything: the one taking
 * AddTransactionActivity and TransactionPicker sets variant 0, CircleIconViewHolder rows and click
 * action 2; the one taking ViewTransactionActivity and TransactionEditTask sets variant 1,
 * CircleViewHolder rows, action 3 and editable false. Both constructors load the icon TypedArray
 * once, and each bind maps an item's iconPosition through it to a drawable id that the click then
 * copies into the activity's draft.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.account.TransactionEditTask;
import app.account.TransactionPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.CategoryItem;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Class IconPickerAdapter: lists category items with their icons in a recyclerview
 */
public final class IconPickerAdapter extends RecyclerView.Adapter {
    public final int variant;
    /**
     * When false, every row's swatch is painted with one fixed color from resources; when true,
     * the swatch keeps whatever the inflated layout gave it.
     */
    public final boolean showColor;
    public final Context context;
    public final ArrayList<CategoryItem> items;
    public final app.base.BaseActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * Only the first constructor takes this from its caller; the second always sets false.
     */
    public final boolean editable;
    /**
     * Typed as Thread here, but the constructors accept only a TransactionPicker or a
     * TransactionEditTask.
     */
    public final Thread callback;
    public final TypedArray iconArray;

    public IconPickerAdapter(Context context, ArrayList<CategoryItem> items, boolean showColor, AddTransactionActivity activity, BottomSheetDialog dialog, boolean editable, TransactionPicker callback) {
        this.variant = 0;
        this.showColor = showColor;
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.dialog = dialog;
        this.editable = editable;
        this.callback = callback;
        // Loaded per adapter instance from the same array resource in both constructors, so the
        // two variants resolve icon indexes identically.
        iconArray = context.getResources().obtainTypedArray(2130903044);
    }

    public IconPickerAdapter(Context context, ArrayList<CategoryItem> items, boolean showColor, ViewTransactionActivity activity, BottomSheetDialog dialog, TransactionEditTask callback) {
        this.variant = 1;
        this.showColor = showColor;
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.dialog = dialog;
        this.editable = false;
        this.callback = callback;
        iconArray = context.getResources().obtainTypedArray(2130903044);
    }

    /**
     * Method onBindViewHolder: sets viewholder for each row
     *
     * @param holder   ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (variant == 0) {
            CircleIconViewHolder iconViewHolder = (CircleIconViewHolder) holder;
            // The item's iconPosition indexes into iconArray; an entry without a resource yields
            // resId 0, which is set on the icon and passed to the listener unchanged.
            int idx = items.get(position).iconPosition;
            int resId = iconArray.getResourceId(idx, 0);
            iconViewHolder.icon.setImageResource(resId);
            // The swatch is touched only when showColor is false, so with showColor true colorIcon
            // keeps the drawable from the inflated layout.
            if (!showColor) {
                ColorDrawable color = new ColorDrawable(ContextCompat.getColor(context, 2131099702));
                iconViewHolder.colorIcon.setImageDrawable(color);
            }
            String title = items.get(position).name;
            iconViewHolder.label.setText(title);
            // On click, action 2 copies categoryBudget only when showColor is set.
            ItemClickListener clickListener = new ItemClickListener(this, position, resId, 2);
            iconViewHolder.container.setOnClickListener(clickListener);
        } else {
            CircleViewHolder iconViewHolder = (CircleViewHolder) holder;
            int idx = items.get(position).iconPosition;
            int resId = iconArray.getResourceId(idx, 0);
            iconViewHolder.icon.setImageResource(resId);
            if (!showColor) {
                ColorDrawable color = new ColorDrawable(ContextCompat.getColor(context, 2131099702));
                iconViewHolder.colorIcon.setImageDrawable(color);
            }
            String title = items.get(position).name;
            iconViewHolder.label.setText(title);
            // Action 3 makes the click fill ViewTransactionActivity's draft and mark it changed.
            ItemClickListener clickListener = new ItemClickListener(this, position, resId, 3);
            iconViewHolder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        // The holder type comes from variant, not typeId; binding casts by the same test, so a
        // CircleIconViewHolder is never bound as a CircleViewHolder.
        if (variant == 0) {
            Context parentContext = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            // Both variants inflate the same layout and ids. Only the holder type differs, and binding
            // casts to the matching one.
            View view = inflater.inflate(2131558453, viewGroup, false);
            CircleIconViewHolder viewHolder = new CircleIconViewHolder(view);
            viewHolder.label = view.findViewById(2131362493);
            viewHolder.container = view.findViewById(2131362006);
            viewHolder.colorIcon = view.findViewById(2131362140);
            viewHolder.icon = view.findViewById(2131362142);
            return viewHolder;
        } else {
            Context parentContext = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View view = inflater.inflate(2131558453, viewGroup, false);
            CircleViewHolder viewHolder = new CircleViewHolder(view);
            viewHolder.label = view.findViewById(2131362493);
            viewHolder.container = view.findViewById(2131362006);
            viewHolder.colorIcon = view.findViewById(2131362140);
            viewHolder.icon = view.findViewById(2131362142);
            return viewHolder;
        }
    }

    /**
     * Both variants count the same list, so an empty items list shows no rows.
     */
    @Override
    public int getItemCount() {
        if (variant == 0) {
            return items.size();
        } else
            return items.size();
    }
}

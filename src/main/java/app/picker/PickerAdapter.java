/*
 * Shows one icon cell per entry of the R.array.icon array and wires each cell to an
 * ItemClickListener. The two public constructors differ only in the action code they pass to the
 * shared private constructor: 9 for an Account and 8 for a CategoryItem. That private constructor
 * also loads the icon array once. Binding looks up the cell's resource id by position and shows
 * it. It then hands the listener this adapter, the position, that id and the action, so the
 * listener can reach the dialog, icon view and callback through the adapter's fields.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.account.DataLoader;
import app.binding.AvatarBinding;
import app.model.Account;
import app.model.CategoryItem;
import app.ui.ItemClickListener;
import money.manager.budget.flivion.R;

/**
 * Icon grid for an account (click action 9) or a category (click action 8). A tap stores the
 * icon's position in item; in add mode it then hands item on through callback.
 */
public final class PickerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held as Object because it may be either model; the action code tells which type it is.
     */
    public final Object item;
    public final ImageView icon;
    public final Dialog dialog;
    public final int color;
    public final boolean isAddCategory;
    public final DataLoader callback;
    public final int action;
    public final TypedArray icons;

    public PickerAdapter(Context context, Account item, ImageView icon, Dialog dialog, int color, boolean isAddCategory, DataLoader callback) {
        this(context, item, icon, dialog, color, isAddCategory, callback, 9);
    }

    public PickerAdapter(Context context, CategoryItem item, ImageView icon, Dialog dialog, int color, boolean isAddCategory, DataLoader callback) {
        this(context, item, icon, dialog, color, isAddCategory, callback, 8);
    }

    private PickerAdapter(Context context, Object item, ImageView icon, Dialog dialog, int color, boolean isAddCategory, DataLoader callback, int action) {
        this.context = context;
        this.item = item;
        this.icon = icon;
        this.dialog = dialog;
        this.color = color;
        this.isAddCategory = isAddCategory;
        this.callback = callback;
        this.action = action;
        icons = context.getResources().obtainTypedArray(R.array.icon);
    }

    @Override
    public int getItemCount() {
        return icons.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickerViewHolder iconHolder = (PickerViewHolder) holder;
        // The position is the index into the icon array; an entry that is not a resource yields 0.
        int resId = icons.getResourceId(position, 0);
        iconHolder.binding.iconView.setImageResource(resId);
        iconHolder.binding.getRoot().setOnClickListener(new ItemClickListener(this, position, resId, action));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        // attachToRoot is false because RecyclerView adds the view itself; typeId is ignored,
        // since every cell uses the same layout.
        AvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_icon, parent, false);
        PickerViewHolder holder = new PickerViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}

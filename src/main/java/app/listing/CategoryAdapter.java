/*
 * Shows CategoryItem rows in a RecyclerView using the same adapter_edit_category layout and
 * ProfileBinding. Binding fills each row's title, sub-category count and icon, then attaches three
 * CategoryItemClickListener instances that share this adapter, the position and the icon id. The
 * type string travels with every listener and dialog task, and it also decides whether the avatar
 * gets the grey fill.
 */
package app.listing;

import androidx.core.content.ContextCompat;
import app.account.DataLoader;

import app.binding.ProfileBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.CategoryItem;

import money.manager.budget.flivion.R;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public final TypedArray icons;
    public final Context context;
    public final DataLoader presenter;
    /**
     * Category kind that is forwarded to dialog tasks and to EditSubCategoryActivity; it must be
     * non-null, because onBindViewHolder calls equals on it.
     */
    public final String type;
    public final ArrayList<CategoryItem> categories;
    public final int color;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories, DataLoader presenter, String type) {
        this.context = context;
        this.categories = categories;
        this.presenter = presenter;
        this.type = type;
        icons = context.getResources().obtainTypedArray(R.array.msc_icons);
        // Uses R.color.grey, unlike the light_grey fill in AccountAdapter.
        color = ContextCompat.getColor(context, R.color.grey);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        ProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_edit_category, viewGroup, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.binding.title.setText(categories.get(position).name);
        // For example, a category with two sub-categories shows "Sub Categories (2)".
        categoryViewHolder.binding.countText.setText("Sub Categories (" + categories.get(position).subCategories.size() + ")");
        int icon = categories.get(position).iconPosition;
        // Falls back to 0 when the entry at iconPosition holds no resource id.
        int iconRes = icons.getResourceId(icon, 0);

        categoryViewHolder.binding.iconView.setImageResource(iconRes);

        // Because type is final, either every row of this adapter gets the fill or none does; for
        // other types avatarView keeps whatever the layout sets.
        if (type.equals("income")) {
            ColorDrawable avatarFill = new ColorDrawable(color);
            categoryViewHolder.binding.avatarView.setImageDrawable(avatarFill);
        }

        // Mode 0 goes on manageButton, mode 1 on editButton and mode 2 on the row root.
        CategoryItemClickListener delete = new CategoryItemClickListener(this, position, iconRes, 0);
        categoryViewHolder.binding.manageButton.setOnClickListener(delete);

        CategoryItemClickListener editName = new CategoryItemClickListener(this, position, iconRes, 1);
        categoryViewHolder.binding.editButton.setOnClickListener(editName);

        CategoryItemClickListener openActivity = new CategoryItemClickListener(this, position, iconRes, 2);
        categoryViewHolder.binding.root.setOnClickListener(openActivity);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}

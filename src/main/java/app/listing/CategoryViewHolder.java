/*
 * Holds one category row's view and its ProfileBinding, which CategoryAdapter assigns right after
 * construction.
 */
package app.listing;

import app.binding.ProfileBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public ProfileBinding binding;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}

package app.listing;

import app.binding.ProfileBinding;

import android.view.View;

import i0.V;

/**
 * Holds the row binding, which stays null until assigned after construction.
 */
public final class CategoryViewHolder extends V {

    public ProfileBinding binding;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}

package app.listing;

import app.binding.ImageTextBinding;

import android.view.View;

import i0.V;

/**
 * Holds the row binding, which stays null until assigned after construction.
 */
public final class DetailViewHolder extends V {

    public ImageTextBinding binding;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}

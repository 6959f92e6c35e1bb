package app.listing;

import app.binding.ImageTextBinding;

import android.view.View;

import i0.V;

/**
 * Holds the row binding, which stays null until assigned after construction.
 */
public final class SummaryViewHolder extends V {

    public ImageTextBinding binding;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}

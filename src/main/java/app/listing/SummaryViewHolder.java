/*
 * Holds a sub-account row's view and its ImageTextBinding, which is assigned after construction
 * and is null until then.
 */
package app.listing;

import app.binding.ImageTextBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {

    public ImageTextBinding binding;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}

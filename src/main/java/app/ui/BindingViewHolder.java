/*
 * Row holder for the currency list; ItemAdapter sets binding right after constructing it.
 */
package app.ui;

import app.binding.RelativeTextBinding;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public RelativeTextBinding binding;

    public BindingViewHolder(android.view.View itemView) {
        super(itemView);
    }
}

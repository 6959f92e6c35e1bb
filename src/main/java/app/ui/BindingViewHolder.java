package app.ui;

import app.binding.RelativeTextBinding;

public final class BindingViewHolder extends i0.V {

    /**
     * Set by ItemAdapter right after construction; read when currency rows bind.
     */
    public RelativeTextBinding binding;

    public BindingViewHolder(android.view.View itemView) {
        super(itemView);
    }
}

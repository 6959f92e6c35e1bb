package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarBinding;

/**
 * Holder for one PickerAdapter icon; its binding is set right after inflation.
 */
public final class PickerViewHolder extends RecyclerView.ViewHolder {
    public AvatarBinding binding;

    public PickerViewHolder(View itemView) {
        super(itemView);
    }
}

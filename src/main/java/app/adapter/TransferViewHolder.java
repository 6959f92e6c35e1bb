/*
 * RecyclerView row holder for RecordAdapter's mode-1 rows. The adapter assigns its HeaderBinding
 * right after construction.
 */
package app.adapter;

import app.binding.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
	public HeaderBinding binding;
	
	public TransferViewHolder(View view) {
		super(view);
	}
	
}

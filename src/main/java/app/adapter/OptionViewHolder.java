/*
 * RecyclerView row holder for RecordAdapter's default-mode rows. The adapter assigns its
 * HeaderViewModelBinding right after construction.
 */
package app.adapter;

import app.binding.HeaderViewModelBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
	public HeaderViewModelBinding binding;
	
	public OptionViewHolder(View view) {
		super(view);
	}
	
}

/*
 * RecyclerView row holder. RecordAdapter assigns its DetailsListBinding right after constructing
 * it from the root view.
 */
package app.adapter;

import app.binding.DetailsListBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
	public DetailsListBinding binding;
	
	public AccountViewHolder(View view) {
		super(view);
	}
	
}

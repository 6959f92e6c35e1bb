/*
 * RecyclerView row holder with a HeaderViewModelBinding field that callers set after constructing
 * it from the root view.
 */
package app.adapter;

import app.binding.HeaderViewModelBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public HeaderViewModelBinding binding;
	
	public CategoryViewHolder(View view) {
		super(view);
	}
	
}

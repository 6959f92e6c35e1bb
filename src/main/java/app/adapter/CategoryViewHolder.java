package app.adapter;

import app.binding.HeaderViewModelBinding;

import app.list.ItemHolder;

import android.view.View;

/**
 * Its binding stays null until whoever creates this holder assigns it.
 */
public final class CategoryViewHolder extends ItemHolder {
	public HeaderViewModelBinding binding;
	
	public CategoryViewHolder(View view) {
		super(view);
	}
	
}

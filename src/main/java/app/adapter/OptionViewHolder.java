package app.adapter;

import app.binding.HeaderViewModelBinding;

import app.list.ItemHolder;

import android.view.View;

/**
 * Holder for RecordAdapter's default view type. Its binding is set right after inflation.
 */
public final class OptionViewHolder extends ItemHolder {
	public HeaderViewModelBinding binding;
	
	public OptionViewHolder(View view) {
		super(view);
	}
	
}

/*
 * Drives a RecyclerView in one of four modes fixed at construction. Modes 0 and 2 show DaySummary
 * rows, each with an inner list backed by a new mode-1 RecordAdapter over that day's records. Mode
 * 1 shows HeaderModel rows whose amount color depends on their type, and the default mode shows
 * HeaderViewModel rows owned by a PeriodFilterFragment. onCreateViewHolder picks the layout and
 * holder for the mode, and onBindViewHolder casts the holder and each item back to that mode's
 * classes, so every element of items must match the mode.
 */
package app.adapter;

import androidx.core.content.ContextCompat;

import app.binding.DetailsListBinding;
import app.binding.HeaderBinding;
import app.binding.HeaderItemBinding;
import app.binding.HeaderViewModelBinding;

import app.callbacks.DaySummary;
import app.callbacks.HeaderModel;
import app.callbacks.HeaderViewModel;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.PeriodFilterFragment;

import app.ui.ItemClickListener2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import money.manager.budget.flivion.R;

public final class RecordAdapter extends RecyclerView.Adapter {
	/**
	 * Chosen once per adapter and used for every row. The typeId that RecyclerView passes to
	 * onCreateViewHolder is ignored, and any value outside 0 to 2 takes the default branch.
	 */
	public final int viewType;
	/**
	 * A Context for types 0 to 2, which onBindViewHolder casts it to. A PeriodFilterFragment for
	 * type 3.
	 */
	public final Object owner;
	/**
	 * The reference is kept as passed, so the rows reflect the caller's list. A null list makes
	 * getItemCount throw NullPointerException.
	 */
	public final ArrayList items;

	public RecordAdapter(Context context, ArrayList records, int type) {
		this.viewType = type;
		owner = context;
		items = records;
	}

	/**
	 * Builds the default-mode adapter. Its owner is the fragment, which the default bind branch
	 * never casts to Context.
	 */
	public RecordAdapter(ArrayList options, PeriodFilterFragment filter) {
		this.viewType = 3;
		items = options;
		owner = filter;
	}

	@Override
	public int getItemCount() {
		// Every branch returns the same count: one row per element of items, and zero rows for an
		// empty list.
		switch(viewType) {
			case 0:
				return items.size();
			case 1:
				return items.size();
			case 2:
				return items.size();
			default:
				return items.size();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
		// Switches on the adapter's mode rather than on typeId, because all rows of one adapter
		// share a layout.
		switch(viewType) {
			case 0:

				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				DetailsListBinding  binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_daily, parent, false);

				AccountViewHolder viewHolder = new AccountViewHolder(binding.getRoot());
				viewHolder.binding = binding;
				// The inner list of each day row needs its own layout manager before
				// onBindViewHolder attaches a nested adapter to it.
				LinearLayoutManager manager =
						new LinearLayoutManager(parent.getContext());
				binding.itemList.setLayoutManager(manager);
				return viewHolder;

			case 1:

				LayoutInflater inflaterTransfer = LayoutInflater.from(parent.getContext());
				HeaderBinding bindingTransfer = androidx.databinding.DataBindingUtil.inflate(inflaterTransfer, R.layout.adapter_daily_inside, parent, false);

				// Mode-1 rows use a TransferViewHolder. onBindViewHolder's mode-1 branch casts the
				// holder back to this class.
				TransferViewHolder transferView = new TransferViewHolder(bindingTransfer.getRoot());
				transferView.binding = bindingTransfer;
				return transferView;

			case 2:

				LayoutInflater inflaterDetails = LayoutInflater.from(parent.getContext());
				DetailsListBinding bindingDetails = androidx.databinding.DataBindingUtil.inflate(inflaterDetails, R.layout.adapter_daily, parent, false);

				AccountViewHolder detailsView = new AccountViewHolder(bindingDetails.getRoot());
				detailsView.binding = bindingDetails;
				LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
				bindingDetails.itemList.setLayoutManager(layoutManager);
				return detailsView;

			default:
				LayoutInflater inflaterOption = LayoutInflater.from(parent.getContext());
				HeaderViewModelBinding bindingOption = androidx.databinding.DataBindingUtil.inflate(inflaterOption, R.layout.adapter_monthly, parent, false);

				OptionViewHolder  optionView = new OptionViewHolder (bindingOption.getRoot());
				optionView.binding = bindingOption;
				return optionView;

		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		DaySummary day;
		switch(viewType) {
			case 0:
				AccountViewHolder dayHolder = (AccountViewHolder) holder;
				day = (DaySummary) items.get(position);
				dayHolder.binding.setViewModel(day);
				// A fresh mode-1 adapter is made on every bind and replaces the one a recycled row
				// held. owner must be a Context here, because the nested adapter casts it when it
				// colors amounts.
				dayHolder.binding.itemList.setAdapter(
				  new RecordAdapter((Context) owner,
					((DaySummary) items.get(position)).records, 1));

			break;

			case 1:
				TransferViewHolder transferHolder = (TransferViewHolder) holder;
				HeaderModel item = (HeaderModel) items.get(position);
				// The cast requires the inflated HeaderBinding to be a HeaderItemBinding. The item
				// is written straight into mViewModel and bit 1 is set in dirtyFlags while holding
				// the binding's lock. executePendingBindings then redraws the row from the new
				// item at once.
				HeaderItemBinding bindingImpl = (HeaderItemBinding) transferHolder.binding;
				bindingImpl.mViewModel = item;
				synchronized(bindingImpl) {
					bindingImpl.dirtyFlags |= 1L;
				}
				transferHolder.binding.executePendingBindings();

				// "income" and "transfer" have their own colors; other types take the expense
				// color, so a recycled row does not keep the color of its last record.
				if(((HeaderModel) items.get(position)).type.equals("income")) {
					transferHolder.binding.amountView.setTextColor(
					  ContextCompat.getColor(
						(Context) owner,
						R.color.incomeColor));

				} else if(((HeaderModel) items.get(position)).type.equals("transfer")) {
					transferHolder.binding.amountView.setTextColor(
					  ContextCompat.getColor(
						(Context) owner,
						2131100460));
				} else {
					transferHolder.binding.amountView.setTextColor(ContextCompat.getColor((Context) owner, R.color.expenseColor));
				}

				// The listener keeps this bind's position and code 8, while default-mode rows pass
				// code 7.
				transferHolder.binding.container.setOnClickListener(
				  new ItemClickListener2(this, position, 8)
				  );

			break;

			case 2:
				AccountViewHolder detailsHolder = (AccountViewHolder) holder;
				// Same binding and holder as type 0.
				day = (DaySummary) items.get(position);
				detailsHolder.binding.setViewModel(day);
				detailsHolder.binding.itemList.setAdapter(
				  new RecordAdapter((Context) owner,
					((DaySummary) items.get(position)).records, 1));

			break;

			default:
				OptionViewHolder  optionHolder = (OptionViewHolder) holder;
				// Default-mode rows take HeaderViewModel items. owner is not read in this branch.
				HeaderViewModel model = (HeaderViewModel) items.get(position);
				optionHolder.binding.setViewModel(model);
				optionHolder.binding.container.setOnClickListener(
				  new ItemClickListener2(this, position, 7)
				  );

			break;
		}
	}
}

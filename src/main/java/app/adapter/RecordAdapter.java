package app.adapter;

import app.compat.ColorResources;

import app.binding.DetailsListBinding;
import app.binding.HeaderBinding;
import app.binding.HeaderBindingImpl;
import app.binding.HeaderViewModelBinding;

import app.callbacks.DaySummary;
import app.callbacks.HeaderModel;
import app.callbacks.HeaderViewModel;

import app.list.ItemAdapter;
import app.list.ItemHolder;

import app.settings.PeriodFilterFragment;

import app.ui.ItemClickListener2;

import app.wallet.WalletViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * Shows one view type fixed at construction. Types 0 and 2 show DaySummary rows, each holding a
 * nested type 1 adapter for its records. Type 1 shows HeaderModel rows, and any other type shows
 * HeaderViewModel rows.
 */
public final class RecordAdapter extends ItemAdapter {
	public final int viewType;
	/**
	 * A Context for types 0 to 2, which bindHolder casts it to. A PeriodFilterFragment for type 3.
	 */
	public final Object owner;
	public final ArrayList items;

	/**
	 * The list is kept by reference, not copied. Changes to it must be reported to the adapter.
	 */
	public RecordAdapter(Context context, ArrayList records, int type) {
		this.viewType = type;
		owner = context;
		items = records;
	}

	public RecordAdapter(ArrayList options, PeriodFilterFragment filter) {
		this.viewType = 3;
		items = options;
		owner = filter;
	}

	@Override
	public int getItemCount() {
		// Every view type returns the list size.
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
	public ItemHolder createHolder(ViewGroup parent) {
		switch(viewType) {
			case 0:

				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				DetailsListBinding  binding = (DetailsListBinding) androidx.databinding.b_2.b(inflater, 2131558445, parent, false);

				AccountViewHolder viewHolder = new AccountViewHolder(binding.q);
				viewHolder.binding = binding;
				LinearLayoutManager manager =
						new LinearLayoutManager(1);
				binding.itemList.setLayoutManager(manager);
				return viewHolder;

			case 1:

				LayoutInflater inflaterTransfer = LayoutInflater.from(parent.getContext());
				HeaderBinding bindingTransfer = (HeaderBinding) androidx.databinding.b_2.b(inflaterTransfer, 2131558447, parent, false);

				TransferViewHolder transferView = new TransferViewHolder(bindingTransfer.q);
				transferView.binding = bindingTransfer;
				return transferView;

			case 2:

				LayoutInflater inflaterDetails = LayoutInflater.from(parent.getContext());
				DetailsListBinding bindingDetails = (DetailsListBinding) androidx.databinding.b_2.b(inflaterDetails, 2131558445, parent, false);

				WalletViewHolder wView = new WalletViewHolder(bindingDetails.q);
				wView.binding = bindingDetails;
				LinearLayoutManager layoutManager = new LinearLayoutManager(1);
				bindingDetails.itemList.setLayoutManager(layoutManager);
				return wView;

			default:
				LayoutInflater inflaterOption = LayoutInflater.from(parent.getContext());
				HeaderViewModelBinding bindingOption = (HeaderViewModelBinding) androidx.databinding.b_2.b(inflaterOption, 2131558451, parent, false);

				OptionViewHolder  optionView = new OptionViewHolder (bindingOption.q);
				optionView.binding = bindingOption;
				return optionView;

		}

	}

	@Override
	public void bindHolder(ItemHolder holder, final int pos) {
		DaySummary day;
		switch(viewType) {
			case 0:
				AccountViewHolder userHolder = (AccountViewHolder) holder;
				day = (DaySummary) items.get(pos);
				userHolder.binding.setViewModel(day);
				// A new nested adapter is created on every bind. Its owner must be a Context for
				// the cast to succeed.
				userHolder.binding.itemList.setAdapter(
				  new RecordAdapter((Context) owner,
					((DaySummary) items.get(pos)).records, 1));

			break;

			case 1:
				TransferViewHolder transferHolder = (TransferViewHolder) holder;
				HeaderModel item = (HeaderModel) items.get(pos);
				HeaderBindingImpl bindingImpl = (HeaderBindingImpl) transferHolder.binding;
				bindingImpl.viewModel = item;
				synchronized(bindingImpl) {
					bindingImpl.dirtyFlags |= 1L;
				}
				bindingImpl.i0();
				bindingImpl.y0();
				transferHolder.binding.u0();

				// Only "income" and "transfer" set a color. Other types leave the text color
				// unchanged.
				if(((HeaderModel) items.get(pos)).type.equals("income")) {
					transferHolder.binding.valueText.setTextColor(
					  ColorResources.getColor(
						(Context) owner,
						2131099702));

				} else if(((HeaderModel) items.get(pos)).type.equals("transfer")) {
					transferHolder.binding.valueText.setTextColor(
					  ColorResources.getColor(
						(Context) owner,
						2131100460));
				}

				// The listener keeps the position as it was at bind time.
				transferHolder.binding.rowLayout.setOnClickListener(
				  new ItemClickListener2(this, pos, 8)
				  );

			break;

			case 2:
				WalletViewHolder walletHolder = (WalletViewHolder) holder;
				// Same binding as type 0, but through a WalletViewHolder.
				day = (DaySummary) items.get(pos);
				walletHolder.binding.setViewModel(day);
				walletHolder.binding.itemList.setAdapter(
				  new RecordAdapter((Context) owner,
					((DaySummary) items.get(pos)).records, 1));

			break;

			default:
				OptionViewHolder  optionHolder = (OptionViewHolder) holder;
				HeaderViewModel model = (HeaderViewModel) items.get(pos);
				optionHolder.binding.setViewModel(model);
				optionHolder.binding.container.setOnClickListener(
				  new ItemClickListener2(this, pos, 7)
				  );

			break;
		}
	}
}

package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CurrencyLoader;
import app.binding.HeaderViewModelBinding;
import app.binding.ImageTextBinding;
import app.binding.RelativeTextBinding;
import app.callbacks.HeaderViewModel;
import app.model.ChoiceItem;
import app.model.CurrencyItem;
import app.model.SelectableItem;

import android.app.Dialog;
import android.view.LayoutInflater;

import money.manager.budget.flivion.R;

/**
 * Row layout, holder class and click handling all follow viewType, fixed at construction: 0
 * currency, 1 summary, 2 detail, anything else budget.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    public final Object contextOrLoader;
    public final Object hostOrDialog;
    public final int viewType;
    public final java.util.ArrayList items;

    /**
     * Context is kept in contextOrLoader and the host argument in hostOrDialog; the budget click
     * path casts them to Context and PeriodFilterFragment.
     */
    public ItemAdapter(android.content.Context context, java.util.ArrayList items, Object host, int viewType) {
        this.viewType = viewType;
        this.contextOrLoader = context;
        this.items = items;
        this.hostOrDialog = host;
    }

    /**
     * Currency picker form. viewType is always 0, and the click path casts contextOrLoader to
     * CurrencyLoader and hostOrDialog to Dialog.
     */
    public ItemAdapter(java.util.ArrayList items, CurrencyLoader loader, Dialog dialog) {
        /*item adapter used for currency*/
        this.viewType = 0;
        this.items = items;
        this.contextOrLoader = loader;
        this.hostOrDialog = dialog;
    }

    /**
     * Every view type returns the list size, so items must be non-null.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0://For Currency
                return items.size();
            case 1://for Summary items
                return items.size();
            case 2://For Detail
                return items.size();
            default://For Budget elements
                return items.size();
        }
    }

    /**
     * The holder cast in each branch must match the class onCreateViewHolder() created for the same
     * viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0://For Currency
                BindingViewHolder currencyHolder = (BindingViewHolder) holder;
                currencyHolder.binding.titleView.setText(((CurrencyItem) items.get(position)).name);
                //register interest to listen for any click events
                currencyHolder.binding.rootLayout.setOnClickListener(new ItemClickListener2(this, position, 0));
                break;
            case 1://for Summary items
            {
                app.listing.SummaryViewHolder summaryHolder = (app.listing.SummaryViewHolder) holder;
                summaryHolder.binding.title.setText(((SelectableItem) items.get(position)).name);
                // The binding's title is the name text. Action 0 (rename) is wired to
                // manageButton, the edit image, and 1 (delete) to editButton.
                summaryHolder.binding.manageButton.setOnClickListener(new app.listing.SummaryClickListener(this, position, 0));
                summaryHolder.binding.editButton.setOnClickListener(new app.listing.SummaryClickListener(this, position, 1));
            }
            break;
            case 2://For Detail
            {
                app.listing.DetailViewHolder detailHolder = (app.listing.DetailViewHolder) holder;
                detailHolder.binding.title.setText(((ChoiceItem) items.get(position)).name);
                detailHolder.binding.manageButton.setOnClickListener(new app.listing.DetailClickListener(this, position, 0));
                detailHolder.binding.editButton.setOnClickListener(new app.listing.DetailClickListener(this, position, 1));
            }
            break;
            default://For Budget elements
            {
                app.adapter.CategoryViewHolder monthHolder = (app.adapter.CategoryViewHolder) holder;
                monthHolder.binding.setViewModel((HeaderViewModel) items.get(position));
                // Action 9 has no case of its own in ItemClickListener2, so it lands in that
                // class's default, budget-month branch.
                monthHolder.binding.container.setOnClickListener(new ItemClickListener2(this, position, 9));
            }
            break;
        }
    }

    /**
     * Views are inflated with attachToRoot false, leaving attachment to the caller. Types 1 and 2
     * share a layout and differ only in holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int typeId) {
        LayoutInflater inflater;
        switch (viewType) {
            case 0://for currency selection
            {
                inflater = LayoutInflater.from(parent.getContext());
                RelativeTextBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_currency, parent, false);
                android.view.View view = binding.getRoot();
                BindingViewHolder currencyHolder = new BindingViewHolder(view);
                currencyHolder.binding = binding;
                return currencyHolder;
            }

            case 1://for summary items only
            {
                inflater = LayoutInflater.from(parent.getContext());
                ImageTextBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_edit_sub_ca, parent, false);
                app.listing.SummaryViewHolder summaryHolder;
                android.view.View view = binding.getRoot();
                summaryHolder = new app.listing.SummaryViewHolder(view);
                summaryHolder.binding = binding;
                return summaryHolder;
            }

            case 2://for detail items
            {
                inflater = LayoutInflater.from(parent.getContext());
                ImageTextBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_edit_sub_ca, parent, false);
                app.listing.DetailViewHolder detailHolder;
                android.view.View view = binding.getRoot();
                detailHolder = new app.listing.DetailViewHolder(view);
                detailHolder.binding = binding;
                return detailHolder;
            }

            default://for general listing
            {
                inflater = LayoutInflater.from(parent.getContext());
                HeaderViewModelBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_monthly, parent, false);
                app.adapter.CategoryViewHolder monthHolder;
                android.view.View view = binding.getRoot();
                monthHolder = new app.adapter.CategoryViewHolder(view);
                monthHolder.binding = binding;
                return monthHolder;
            }
        }
    }
}

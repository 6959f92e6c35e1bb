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

    public final Object host;
    public final Object dialog;
    public final int viewType;
    public final java.util.ArrayList items;

    /**
     * The arguments cross over: context is kept in host, and the host argument in dialog. The
     * budget click path casts host to Context and dialog to PeriodFilterFragment.
     */
    public ItemAdapter(android.content.Context context, java.util.ArrayList items, Object host, int viewType) {
        this.viewType = viewType;
        this.host = context;
        this.items = items;
        this.dialog = host;
    }

    /**
     * Currency picker form. viewType is always 0, and the click path casts host to CurrencyLoader
     * and dialog to Dialog.
     */
    public ItemAdapter(java.util.ArrayList items, CurrencyLoader cur, Dialog dlg) {
        /*item adapter used for currency*/
        this.viewType = 0;
        this.items = items;
        this.host = cur;
        this.dialog = dlg;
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
                BindingViewHolder vg = (BindingViewHolder) holder;
                vg.binding.titleView.setText(((CurrencyItem) items.get(position)).name);
                //register interest to listen for any click events
                vg.binding.rootLayout.setOnClickListener(new ItemClickListener2(this, position, 0));
                break;
            case 1://for Summary items
            {
                app.listing.SummaryViewHolder sHold = (app.listing.SummaryViewHolder) holder;
                sHold.binding.rightImage.setText(((SelectableItem) items.get(position)).name);
                // The binding's rightImage is the name text. Action 0 (rename) is wired to
                // labelView, the edit image, and 1 (delete) to leftImage.
                sHold.binding.labelView.setOnClickListener(new app.listing.SummaryClickListener(this, position, 0));
                sHold.binding.leftImage.setOnClickListener(new app.listing.SummaryClickListener(this, position, 1));
            }
            break;
            case 2://For Detail
            {
                app.listing.DetailViewHolder dHold = (app.listing.DetailViewHolder) holder;
                dHold.binding.rightImage.setText(((ChoiceItem) items.get(position)).name);
                dHold.binding.labelView.setOnClickListener(new app.listing.DetailClickListener(this, position, 0));
                dHold.binding.leftImage.setOnClickListener(new app.listing.DetailClickListener(this, position, 1));
            }
            break;
            default://For Budget elements
            {
                app.adapter.CategoryViewHolder bHold = (app.adapter.CategoryViewHolder) holder;
                bHold.binding.setViewModel((HeaderViewModel) items.get(position));
                // Action 9 has no case of its own in ItemClickListener2, so it lands in that
                // class's default, budget-month branch.
                bHold.binding.container.setOnClickListener(new ItemClickListener2(this, position, 9));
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
        LayoutInflater work;
        switch (viewType) {
            case 0://for currency selection
            {
                work = LayoutInflater.from(parent.getContext());
                RelativeTextBinding binding = androidx.databinding.DataBindingUtil.inflate(work, R.layout.adapter_currency, parent, false);
                RelativeTextBinding bInd = binding;
                android.view.View view = binding.getRoot();
                BindingViewHolder holder = new BindingViewHolder(view);
                holder.binding = bInd;
                return holder;
            }

            case 1://for summary items only
            {
                work = LayoutInflater.from(parent.getContext());
                ImageTextBinding binding = androidx.databinding.DataBindingUtil.inflate(work, R.layout.adapter_edit_sub_ca, parent, false);
                app.listing.SummaryViewHolder item;
                ImageTextBinding bInd = binding;
                android.view.View view = binding.getRoot();
                item = new app.listing.SummaryViewHolder(view);
                item.binding = bInd;
                return item;
            }

            case 2://for detail items
            {
                work = LayoutInflater.from(parent.getContext());
                ImageTextBinding binding = androidx.databinding.DataBindingUtil.inflate(work, R.layout.adapter_edit_sub_ca, parent, false);
                app.listing.DetailViewHolder item;
                ImageTextBinding bInd = binding;
                android.view.View view = binding.getRoot();
                item = new app.listing.DetailViewHolder(view);
                item.binding = bInd;
                return item;
            }

            default://for general listing
            {
                work = LayoutInflater.from(parent.getContext());
                HeaderViewModelBinding binding = androidx.databinding.DataBindingUtil.inflate(work, R.layout.adapter_monthly, parent, false);
                app.adapter.CategoryViewHolder bMt;
                HeaderViewModelBinding bInd = binding;
                android.view.View view = binding.getRoot();
                bMt = new app.adapter.CategoryViewHolder(view);
                bMt.binding = bInd;
                return bMt;
            }
        }
    }
}

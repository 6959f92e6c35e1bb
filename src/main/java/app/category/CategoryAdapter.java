/*
 * Binds a list of daily summaries to rows inflated from a data-binding layout, each hosting a
 * nested vertical list of that day's records through a fresh RecordAdapter, with the day total
 * coloured by the screen's type.
 */
package app.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.RecordAdapter;
import app.binding.DetailsBinding;
import app.callbacks.DaySummary;
import money.manager.budget.flivion.R;

/**
 * Day groups of the category screen: each row shows the day, its total and the day's transactions.
 * type ("income" or "expense") picks the colour of the day total.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.DayViewHolder> {
    public final Context context;
    /**
     * Held by reference, so any change made to this list by its owner must be followed by a notify
     * call.
     */
    public final ArrayList<DaySummary> items;
    public final String type;

    public CategoryAdapter(Context context, ArrayList<DaySummary> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_daily_ca, parent, false);
        // Set once per holder, because the nested RecyclerView cannot lay out children without a
        // layout manager.
        binding.itemList.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new DayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        DaySummary day = items.get(position);
        // Assigning the field directly bypasses change tracking, so invalidateAll marks every
        // expression dirty and executePendingBindings applies them now.
        holder.binding.viewModel = day;
        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();
        // Any type other than exactly "income" gets the expense colour; a null type throws
        // NullPointerException.
        holder.binding.subtitleView.setTextColor(ContextCompat.getColor(context, type.equals("income") ? R.color.incomeColor : R.color.expenseColor));
        // A new adapter on each bind keeps a recycled row from showing a previous day's records.
        holder.binding.itemList.setAdapter(new RecordAdapter(context, day.records, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public final DetailsBinding binding;

        public DayViewHolder(DetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

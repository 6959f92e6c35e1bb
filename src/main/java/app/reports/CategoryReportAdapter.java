/*
 * Lists category summaries the same way the account report does. Each row binds its
 * CategorySummaryRecord as the view model and shows the icon at its iconPosition in R.array.icon.
 * Each row also gets an ItemClickListener carrying this adapter, the position, the icon resource
 * id and action 11. The period and type fields are not read here; they reach the listener through
 * the adapter.
 */
package app.reports;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ProfileListBinding;
import app.callbacks.CategorySummaryRecord;
import app.ui.ItemClickListener;
import money.manager.budget.flivion.R;

/**
 * Statistics list by category. A tapped row opens that category's report for the same period.
 */
public final class CategoryReportAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A raw list; each element is cast to CategorySummaryRecord when bound, so an element of any
     * other type throws ClassCastException.
     */
    public final ArrayList items;
    public final int startDate;
    public final int endDate;
    public final String time;
    public final String type;
    public final TypedArray icons;

    public CategoryReportAdapter(Context context, ArrayList items, int startDate, int endDate, String time, String type) {
        this.context = context;
        this.items = items;
        this.startDate = startDate;
        this.endDate = endDate;
        this.time = time;
        this.type = type;
        icons = context.getResources().obtainTypedArray(R.array.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder rowHolder = (ReportViewHolder) holder;
        ProfileListBinding binding = (ProfileListBinding) rowHolder.binding;
        CategorySummaryRecord record = (CategorySummaryRecord) items.get(position);
        binding.setViewModel(record);
        // An entry that is not a resource yields 0, and that 0 is then also passed to the
        // listener.
        int resId = icons.getResourceId(record.iconPosition, 0);
        binding.iconView.setImageResource(resId);
        binding.getRoot().setOnClickListener(new ItemClickListener(this, position, resId, 11));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        // This binding is cast back to ProfileListBinding in onBindViewHolder, so this layout must
        // produce that binding class.
        ProfileListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_statistics_ca, parent, false);
        ReportViewHolder holder = new ReportViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}

/*
 * Lists ReportRecord rows, binding each one to its row view as the view model. Each row shows the
 * icon at the record's icon position in R.array.icon, the same array the icon picker uses. Each
 * row also gets an ItemClickListener carrying this adapter, its position, the icon resource id and
 * action 10. The period fields time, startDate and endDate are not read here; they ride along on
 * the adapter that the listener receives.
 */
package app.reports;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ListBinding;
import app.callbacks.ReportRecord;
import app.ui.ItemClickListener;
import money.manager.budget.flivion.R;

/**
 * Statistics list by account. A tapped row opens that account's report for the same period.
 */
public final class AccountReportAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ReportRecord> items;
    public final String time;
    public final int startDate;
    public final int endDate;
    public final TypedArray icons;

    public AccountReportAdapter(Context context, ArrayList<ReportRecord> items, String time, int startDate, int endDate) {
        this.context = context;
        this.items = items;
        this.time = time;
        this.startDate = startDate;
        this.endDate = endDate;
        icons = context.getResources().obtainTypedArray(R.array.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder rowHolder = (ReportViewHolder) holder;
        ListBinding binding = (ListBinding) rowHolder.binding;
        ReportRecord record = items.get(position);
        binding.setViewModel(record);
        // record.icon must index R.array.icon; an entry that is not a resource gives 0.
        int resId = icons.getResourceId(record.icon, 0);
        binding.iconView.setImageResource(resId);
        binding.getRoot().setOnClickListener(new ItemClickListener(this, position, resId, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        // The holder keeps the binding so that onBindViewHolder can cast it back to ListBinding.
        ListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_statistics_accounts, parent, false);
        ReportViewHolder holder = new ReportViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}

/*
 * Caches the views of one category budget row so BudgetSummaryAdapter.onBindViewHolder() can fill
 * them without repeated lookups; it casts to this class whenever the adapter's type is not 0.
 */
package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until BudgetSummaryAdapter.onCreateViewHolder() fills them for any type other
 * than 0.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView icon;
    public TextView nameText;
    public ProgressBar progressBar;
    public TextView remainingText;
    public TextView spentText;
    public TextView totalText;

    public CategoryViewHolder(View view) {
        super(view);
    }
}

package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i0.V;

/**
 * Fields stay null until BudgetSummaryAdapter.e() fills them for any type other than 0.
 */
public final class CategoryViewHolder extends V {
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

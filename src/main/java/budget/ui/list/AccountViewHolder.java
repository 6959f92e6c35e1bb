package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i0.V;

/**
 * Fields stay null until BudgetSummaryAdapter.e() fills them for type 0. The progress bar shows
 * spent against total.
 */
public final class AccountViewHolder extends V {
    public RelativeLayout container;
    public ImageView icon;
    public TextView nameText;
    public ProgressBar progressBar;
    public TextView remainingText;
    public TextView spentText;
    public TextView totalText;

    public AccountViewHolder(View view) {
        super(view);
    }
}

package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until BudgetSummaryAdapter.onCreateViewHolder() fills them for type 0. The
 * progress bar shows spent against total.
 */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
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

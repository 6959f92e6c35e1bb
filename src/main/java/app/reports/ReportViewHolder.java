package app.reports;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a statistics row; its binding is set right after inflation.
 */
public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}

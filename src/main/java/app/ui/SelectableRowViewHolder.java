/*
 * Row holder SelectionAdapter creates for any viewType other than 0; label and container are set
 * after construction, before binding.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SelectableRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView label;
    public RelativeLayout container;

    public SelectableRowViewHolder(View itemView) {
        super(itemView);
    }
}

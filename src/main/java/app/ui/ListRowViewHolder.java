/*
 * Row holder DialogListAdapter creates for any viewType other than 0; label and container are set
 * after construction.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView label;
    public RelativeLayout container;

    public ListRowViewHolder(View itemView) {
        super(itemView);
    }
}

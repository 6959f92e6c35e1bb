/*
 * Row holder SelectionAdapter creates for viewType 0; onCreateViewHolder fills label and container
 * after construction.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChoiceRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView label;
    public RelativeLayout container;

    public ChoiceRowViewHolder(View itemView) {
        super(itemView);
    }
}

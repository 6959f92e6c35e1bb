/*
 * Row holder DialogListAdapter creates for viewType 0; label and container are set right after
 * construction, before any binding.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView label;
    public RelativeLayout container;

    public TextRowViewHolder(View itemView) {
        super(itemView);
    }
}

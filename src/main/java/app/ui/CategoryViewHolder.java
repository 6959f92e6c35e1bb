package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i0.V;

/**
 * Class CategoryViewHolder: holds view items for recyclerview
 */
public final class CategoryViewHolder extends V {
    /**
     * These views are null until CategoryAdapter fills them right after construction, for any
     * variant other than 0.
     */
    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public CategoryViewHolder(View v) {
        super(v);
    }
}

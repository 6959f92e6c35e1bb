package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class CategoryViewHolder: holds view items for recyclerview
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * These views are null until AccountPickerAdapter fills them right after construction, for any
     * variant other than 0.
     */
    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public CategoryViewHolder(View v) {
        super(v);
    }
}

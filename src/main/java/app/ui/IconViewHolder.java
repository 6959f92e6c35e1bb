package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class IconViewHolder: holds view items for recyclerview
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    /**
     * These views are null until AccountPickerAdapter fills them right after construction, for
     * variant 0.
     */
    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public IconViewHolder(View v) {
        super(v);
    }
}

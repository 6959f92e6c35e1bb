/*
 * Holds the views of one IconPickerAdapter row for variant 0: a circular color swatch, an image
 * icon, a label and the clickable container, all set by the adapter after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class CircleIconViewHolder: holds view items for recyclerview
 */
public final class CircleIconViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView colorIcon;
    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public CircleIconViewHolder(View v) {
        super(v);
    }
}

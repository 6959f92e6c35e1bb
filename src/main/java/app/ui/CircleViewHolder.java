/*
 * Same four views as CircleIconViewHolder, used by IconPickerAdapter for variant 1; each field is
 * null until the adapter assigns it right after construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class CircleViewHolder: holds view items for recyclerview
 */
public final class CircleViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView colorIcon;
    public TextView label;
    public RelativeLayout container;
    public ImageView icon;

    public CircleViewHolder(View v) {
        super(v);
    }
}

package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields stay null until IconPickerAdapter.onCreateViewHolder() assigns them for category lists.
 */
public final class CircleIconRowHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView icon;
    public TextView title;

    public CircleIconRowHolder(View view) {
        super(view);
    }
}

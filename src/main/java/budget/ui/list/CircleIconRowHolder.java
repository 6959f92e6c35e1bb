package budget.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import i0.V;

/**
 * Fields stay null until IconPickerAdapter.e() assigns them for category lists.
 */
public final class CircleIconRowHolder extends V {
    public RelativeLayout container;
    public ImageView icon;
    public TextView title;

    public CircleIconRowHolder(View view) {
        super(view);
    }
}

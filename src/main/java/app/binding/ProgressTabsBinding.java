/*
 * Holds eleven final view references for a tabbed list screen: a tab layout, a list, a progress
 * bar, a floating action button, five labels and two images. The constructor only stores what a
 * subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ProgressTabsBinding extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton fab;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final ImageView iconView;
    public final TextView valueText;
    public final TextView statusText;
    public final ImageView badgeImage;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final TabLayout tabLayout;

    /**
     * Five TextView and two ImageView parameters repeat types, so same-typed arguments swapped in
     * the subclass call still compile and bind the wrong view.
     */
    public ProgressTabsBinding(View view,
                               FloatingActionButton fab,
                               TextView titleText,
                               TextView subtitleText,
                               TextView captionText,
                               ImageView iconView,
                               TextView valueText,
                               TextView statusText,
                               ImageView badgeImage,
                               ProgressBar progressBar,
                               RecyclerView itemList,
                               TabLayout tabLayout) {
        // No DataBindingComponent and zero observed fields are passed, so the base tracks no
        // observables for this class.
        super(null, view, 0);

        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.tabLayout = tabLayout;
    }
}

/*
 * Holds eleven views of one layout as public final fields, each filled once by the constructor
 * from the argument in the same position and never reassigned. Seven parameters are TextViews and
 * two are ImageViews, so within each of those groups only the argument order ties a view to its
 * field, and a swap compiles and binds the wrong view.
 */
package app.binding;

import android.view.View;

public abstract class DetailBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView detailText;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView dateText;
    public final android.widget.RelativeLayout infoPanel;
    public final android.widget.TextView infoValue;
    public final android.widget.TextView loadingView;
    public final android.widget.TextView descriptionText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public DetailBindingBase(View _root, android.widget.ImageView backButton,
        android.widget.TextView titleText, android.widget.TextView subtitleText,
        android.widget.TextView detailText, android.widget.ImageView badgeImage,
        android.widget.TextView dateText, android.widget.RelativeLayout infoPanel,
        android.widget.TextView infoValue, android.widget.TextView loadingView,
        android.widget.TextView descriptionText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // A null binding component and a local field count of 0 mean the base class tracks no
        // observable fields for this binding, so any change comes from the views alone.
        super(null, _root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.badgeImage = badgeImage;
        this.dateText = dateText;
        this.infoPanel = infoPanel;
        this.infoValue = infoValue;
        this.loadingView = loadingView;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
    }
}

/*
 * Keeps the eleven views of the list layout as public final fields, each set once from its
 * constructor argument. A null binding component and 0 observed fields go to ViewDataBinding, so
 * subclasses have no field changes to track.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemBindingBase extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView countText;
    public final TextView loadingView;
    public final TextView footerText;
    public final ImageView backButton;
    public final RecyclerView itemList;
    public final TextView nameText;
    public final RelativeLayout sublayoutHeader;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments bind by position, and six of them are TextView, so swapping two of those compiles
     * yet binds the wrong view to a field.
     */
    public ListItemBindingBase(View view, TextView countText, ImageView backButton, TextView nameText, CircleImageView avatarImage, ImageView badgeImage, TextView subtitleText, TextView titleText, RecyclerView itemList, RelativeLayout sublayoutHeader, TextView loadingView, TextView footerText) {
        super(null, view, 0);
        this.countText = countText;
        this.backButton = backButton;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.itemList = itemList;
        this.sublayoutHeader = sublayoutHeader;
        this.loadingView = loadingView;
        this.footerText = footerText;
    }
}

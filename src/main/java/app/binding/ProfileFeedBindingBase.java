package app.binding;

import android.view.View;

/**
 * Fields are final and are set only by this constructor.
 */
public abstract class ProfileFeedBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView titleText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView subtitleText;
    public final androidx.recyclerview.widget.RecyclerView postList;
    /**
     * coverImage and badgeImage share a type, as do titleText and subtitleText, so a swapped pair
     * still compiles.
     */
    public ProfileFeedBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.ImageView coverImage, android.widget.TextView titleText,
        de.hdodenhof.circleimageview.CircleImageView avatarImage, android.widget.ImageView badgeImage,
        android.widget.TextView subtitleText, androidx.recyclerview.widget.RecyclerView postList) {
        // No binding component and no observed fields are given to the base.
        super(null, _root, 0);
        this.fab = fab;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.postList = postList;
    }
}

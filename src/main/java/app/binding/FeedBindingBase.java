package app.binding;

import android.view.View;

/**
 * Fields are final and are assigned only here.
 */
public abstract class FeedBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.ImageView headerImage;
    public final android.widget.TextView headerTitle;
    public final android.widget.ImageView emptyImage;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView feedList;
    /**
     * Two ImageViews and two TextViews are passed by position, so swapping either pair compiles
     * unnoticed.
     */
    public FeedBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.ImageView headerImage, android.widget.TextView headerTitle, android.widget.ImageView emptyImage,
        android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView feedList) {
        // No binding component and no observed fields are given to the base.
        super(null, _root, 0);
        this.fab = fab;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.feedList = feedList;
    }
}

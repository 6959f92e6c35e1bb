/*
 * Keeps six views of one layout as final fields assigned once by the constructor: a floating
 * action button, two ImageViews, two TextViews and a RecyclerView. The super call passes a local
 * field count of 0, so the base class watches no observable fields for it.
 */
package app.binding;

import android.view.View;

public abstract class FeedBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView headerTitle;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public FeedBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.ImageView backButton, android.widget.TextView headerTitle, android.widget.ImageView iconImage,
        android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(null, _root, 0);
        this.fab = fab;
        this.backButton = backButton;
        this.headerTitle = headerTitle;
        this.iconImage = iconImage;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}

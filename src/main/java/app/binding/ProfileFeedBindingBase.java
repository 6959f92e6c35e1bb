/*
 * Keeps seven views of one layout as final fields, each set once from the constructor argument in
 * the same position, among them a floating action button, a CircleImageView and a RecyclerView.
 * The super call passes a null binding component and a local field count of 0, so no observable
 * fields are tracked; no argument is checked, so a null argument leaves its field null.
 */
package app.binding;

import android.view.View;

public abstract class ProfileFeedBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView titleText;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * backButton and badgeImage share a type, as do titleText and emptyText, so a swapped pair
     * still compiles.
     */
    public ProfileFeedBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.ImageView backButton, android.widget.TextView titleText,
        de.hdodenhof.circleimageview.CircleImageView avatarImage, android.widget.ImageView badgeImage,
        android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(null, _root, 0);
        this.fab = fab;
        this.backButton = backButton;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}

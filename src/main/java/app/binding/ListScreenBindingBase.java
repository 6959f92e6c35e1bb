/*
 * Holds six views as final fields set once in the constructor, with the same types and order as
 * ListRefreshBindingBase. Since emptyText and titleText are both TextViews, only the argument
 * order keeps them apart. The super call passes a local field count of 0, so the base class
 * watches no observable fields for this binding.
 */
package app.binding;

import android.view.View;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final android.widget.RelativeLayout backButton;
    public final android.widget.TextView emptyText;
    public final android.widget.ProgressBar loadingIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public ListScreenBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
        android.widget.RelativeLayout backButton, android.widget.TextView emptyText, android.widget.ProgressBar loadingIndicator,
        androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleText) {
        super(null, _root, 0);
        this.addButton = addButton;
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}

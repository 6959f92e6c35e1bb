/*
 * Keeps six views as final fields, set once from the constructor arguments in order; the two
 * TextView parameters, emptyText and titleText, share a type, so swapping them compiles. The super
 * call passes a null binding component and a local field count of 0, so the base class tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

public abstract class ListRefreshBindingBase extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final android.widget.RelativeLayout backButton;
    public final android.widget.TextView emptyText;
    public final android.widget.ProgressBar loadingIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public ListRefreshBindingBase(View _root, com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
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

/*
 * Holds five final view references for a card-style list screen, among them a header card, a
 * floating action button and a list. Subclasses resolve the views and pass them in once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {

    public final CardView headerCard;
    public final FloatingActionButton fab;
    public final CardView footerCard;
    public final TextView emptyText;
    public final RecyclerView itemList;

    public BaseCardBinding(View view,
                           CardView headerCard,
                           FloatingActionButton fab,
                           CardView footerCard,
                           TextView emptyText,
                           RecyclerView itemList) {
        // No DataBindingComponent and zero observed fields are passed, so the base binding tracks
        // no observables for this class.
        super(null, view, 0);

        this.headerCard = headerCard;
        this.fab = fab;
        this.footerCard = footerCard;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }
}

/*
 * Shows SelectableItem names as a pick list and hands each row click to ItemClickListener2. The
 * viewType fixed at construction picks both the holder class and the click action. 0 gives
 * TextRowViewHolder and action 1, which writes into an AddTransactionActivity. Any other value
 * gives ListRowViewHolder and action 2, which writes into a ViewTransactionActivity. The listener
 * reads items, callback and the two account flags back from this adapter when the click arrives,
 * so changing them after binding changes what a later click does.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.SelectableItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import money.manager.budget.flivion.R;

/**
 * Pick-list adapter whose fields are public and set after construction. items, pickerDialog and
 * callback must be in place before rows are bound or clicked.
 */
public final class DialogListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to SelectableItem on bind and again on click.
     */
    public ArrayList items;
    public BottomSheetDialog pickerDialog;

    /**
     * Activity that receives the picked value.
     */
    public BaseActivity callback;

    /**
     * Called back after dismissal when auto-close is set.
     */
    public Thread worker;
    public boolean autoClose;
    /**
     * The click listener checks isFromAccount first, then isToAccount. With neither set, the pick
     * fills the plain sub-account.
     */
    public boolean isFromAccount;
    public boolean isToAccount;

    public final int viewType;

    public DialogListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Both branches return items.size(), so items must be assigned before the list is laid
        // out.
        switch (viewType) {
            case 0://Complex listing
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                TextRowViewHolder rowHolder = (TextRowViewHolder) holder;
                rowHolder.label.setText(((SelectableItem) items.get(position)).name);
                // Action 1 casts callback to AddTransactionActivity, so viewType 0 only fits that
                // screen.
                rowHolder.container.setOnClickListener(new ItemClickListener2(this, position, 1));
            }
            break;
            default: {
                ListRowViewHolder rowHolder = (ListRowViewHolder) holder;
                rowHolder.label.setText(((SelectableItem) items.get(position)).name);
                // Action 2 casts callback to ViewTransactionActivity instead.
                rowHolder.container.setOnClickListener(new ItemClickListener2(this, position, 2));
            }
            break;
        }
    }

    /**
     * Both branches inflate list_row. The holder class differs so onBindViewHolder() can cast by
     * viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        View view;
        switch (viewType) {
            case 0: {
                // The typeId passed in is ignored; the adapter-wide viewType decides the holder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                TextRowViewHolder rowHolder = new TextRowViewHolder(view);
                rowHolder.label = (TextView) view.findViewById(R.id.row_title);
                rowHolder.container = (RelativeLayout) view.findViewById(R.id.row_container);
                return rowHolder;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                ListRowViewHolder rowHolder = new ListRowViewHolder(view);
                rowHolder.label = (TextView) view.findViewById(R.id.row_title);
                rowHolder.container = (RelativeLayout) view.findViewById(R.id.row_container);
                return rowHolder;
            }
        }
    }
}

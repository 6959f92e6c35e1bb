/*
 * Lists ChoiceItem names for a sub-category pick and hands row clicks to ItemClickListener2. The
 * constructor's viewType selects both the holder class and the action. 0 uses ChoiceRowViewHolder
 * and action 3, which writes into an AddTransactionActivity. Any other value uses
 * SelectableRowViewHolder and action 4, which writes into a ViewTransactionActivity and marks its
 * draft changed. Every field is final and set once in the constructor. The listener reads items
 * and callback back from here when the click arrives.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.ChoiceItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import money.manager.budget.flivion.R;

public final class SelectionAdapter extends RecyclerView.Adapter {

    /**
     * Must be the activity type that matches viewType, because the click action casts it without
     * checking.
     */
    public final BaseActivity callback;
    public final BottomSheetDialog progressDialog;
    /**
     * Each element is cast to ChoiceItem when bound and again when clicked.
     */
    public final ArrayList items;
    public final Thread worker;
    public final boolean autoClose;
    public final int viewType;


    public SelectionAdapter(ArrayList items, BaseActivity callback, BottomSheetDialog progressDialog, boolean autoClose, Thread worker, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.callback = callback;
        this.progressDialog = progressDialog;
        this.autoClose = autoClose;
        this.worker = worker;
    }

    @Override
    public int getItemCount() {
        // The count is items.size() for every viewType.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * The holder cast must match the class onCreateViewHolder() built for this viewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                ChoiceRowViewHolder rowHolder = (ChoiceRowViewHolder) holder;
                rowHolder.label.setText(((ChoiceItem) items.get(position)).name);
                // The row's position is captured here. The listener later indexes the same items
                // list with it, so a list that shrinks after binding can make that lookup throw.
                rowHolder.container.setOnClickListener(new ItemClickListener2(this, position, 3));
            }
            break;
            default: {
                SelectableRowViewHolder rowHolder = (SelectableRowViewHolder) holder;
                rowHolder.label.setText(((ChoiceItem) items.get(position)).name);
                rowHolder.container.setOnClickListener(new ItemClickListener2(this, position, 4));
            }
            break;
        }
    }

    /**
     * Both branches inflate the same list_row layout. Only the holder class differs, and
     * onBindViewHolder() relies on it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeId) {
        View view;
        switch (viewType) {
            case 0: {
                // The typeId argument is ignored; only the adapter's own viewType decides the
                // holder class.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                ChoiceRowViewHolder rowHolder = new ChoiceRowViewHolder(view);
                rowHolder.label = (TextView) view.findViewById(R.id.row_title);
                rowHolder.container = (RelativeLayout) view.findViewById(R.id.row_container);
                return rowHolder;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
                SelectableRowViewHolder rowHolder = new SelectableRowViewHolder(view);
                rowHolder.label = (TextView) view.findViewById(R.id.row_title);
                rowHolder.container = (RelativeLayout) view.findViewById(R.id.row_container);
                return rowHolder;
            }
        }
    }
}

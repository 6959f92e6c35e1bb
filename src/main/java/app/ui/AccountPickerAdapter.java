/*
 * Shows a list of accounts, each row with an icon and a name, and turns a tap into an account
 * pick. The final variant decides both the row holder and the click action: 0 builds
 * IconViewHolder rows whose ItemClickListener uses action 0, and any other value builds
 * CategoryViewHolder rows with action 1. Every field except variant is public and left unset by
 * the constructor, so the caller must fill items, iconArray, activity, dialog, callback and the
 * flags before the list binds.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.Account;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Class AccountPickerAdapter: lists accounts with their icons in a recyclerview
 */
public final class AccountPickerAdapter extends RecyclerView.Adapter {
    /**
     * Passed unchanged to showSubAccountDialog by the runnable posted after a pick.
     */
    public boolean selected;
    public ArrayList<Account> items;
    public BottomSheetDialog dialog;
    public TypedArray iconArray;
    public boolean isFromAccount;
    public boolean isToAccount;
    /**
     * The runnables cast this to TransactionPicker after action 0 and to TransactionEditTask after
     * action 1, so it must be the type matching the variant.
     */
    public Thread callback;
    /**
     * Cast to AddTransactionActivity on action 0 and to ViewTransactionActivity on action 1.
     */
    public app.base.BaseActivity activity;
    public final int variant;

    public AccountPickerAdapter(int variant) {
        this.variant = variant;
    }


    /**
     * Method onBindViewHolder: sets viewholder for each row
     *
     * @param holder   ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (variant == 0) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            // getResourceId falls back to 0 when the entry at this icon index holds no resource,
            // and that 0 is then what the listener receives as resId.
            int idx = items.get(position).iconPosition;
            int resId = iconArray.getResourceId(idx, 0);
            iconViewHolder.icon.setImageResource(resId);
            String title = items.get(position).name;
            iconViewHolder.label.setText(title);
            ItemClickListener clickListener = new ItemClickListener(this, position, resId, 0);
            iconViewHolder.container.setOnClickListener(clickListener);
        } else {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            int idx = items.get(position).iconPosition;
            int resId = iconArray.getResourceId(idx, 0);
            categoryViewHolder.icon.setImageResource(resId);
            String title = items.get(position).name;
            categoryViewHolder.label.setText(title);
            ItemClickListener clickListener = new ItemClickListener(this, position, resId, 1);
            categoryViewHolder.container.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        // The holder type follows variant rather than typeId, and onBindViewHolder casts using the
        // same test, so created and bound holders always agree.
        if (variant == 0) {
            Context parentContext = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View view = inflater.inflate(2131558452, viewGroup, false);
            IconViewHolder viewHolder = new IconViewHolder(view);
            viewHolder.label = view.findViewById(2131362493);
            viewHolder.container = view.findViewById(2131362006);
            viewHolder.icon = view.findViewById(2131362142);
            return viewHolder;
        } else {
            Context parentContext = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(parentContext);
            View view = inflater.inflate(2131558452, viewGroup, false);
            CategoryViewHolder viewHolder = new CategoryViewHolder(view);
            viewHolder.label = view.findViewById(2131362493);
            viewHolder.container = view.findViewById(2131362006);
            viewHolder.icon = view.findViewById(2131362142);
            return viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        if (variant == 0) {
            return items.size();
        } else
            return items.size();
    }
}

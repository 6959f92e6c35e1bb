/*
 * Shows a list of Account rows in a RecyclerView, each row inflated from adapter_edit_category
 * through ProfileBinding. The constructor resolves the icon array and the fill colour once.
 * onBindViewHolder fills a row's title, sub-account count, icon and avatar, then attaches three
 * AccountItemClickListener instances that share this adapter, the row position and the resolved
 * icon id. The listeners and their delayed tasks later read accounts, context and presenter back
 * from this adapter, so these fields are state shared across the whole flow.
 */
package app.listing;

import androidx.core.content.ContextCompat;
import app.account.DataLoader;

import app.binding.ProfileBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.Account;

import money.manager.budget.flivion.R;

public final class AccountAdapter extends RecyclerView.Adapter {

    /**
     * Icon resources indexed by Account.iconPosition, loaded once here rather than on every bind.
     */
    public final TypedArray icons;
    /**
     * Backing list used by reference; listeners and delayed tasks index into it with the position
     * captured at bind time.
     */
    public final ArrayList<Account> accounts;
    public final Context context;
    public final DataLoader presenter;
    public final int color;

    public AccountAdapter(Context context, ArrayList<Account> accounts, DataLoader presenter) {
        this.context = context;
        this.accounts = accounts;
        this.presenter = presenter;
        // Resolved to an int once, so each bind only wraps it in a new ColorDrawable without
        // another resource lookup.
        color = ContextCompat.getColor(context, R.color.light_grey);
        icons = context.getResources().obtainTypedArray(R.array.msc_icons);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        ProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_edit_category, viewGroup, false);
        AccountViewHolder viewHolder = new AccountViewHolder(binding.getRoot());
        // binding is set after construction, so holder.binding is null until this line runs.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        accountViewHolder.binding.title.setText(accounts.get(position).name);
        // For example, an account with three sub-accounts shows "Sub Accounts (3)".
        accountViewHolder.binding.countText.setText("Sub Accounts (" + accounts.get(position).subAccounts.size() + ")");
        int icon = accounts.get(position).iconPosition;
        // getResourceId falls back to 0 when the entry at iconPosition holds no resource id, and
        // the same id is handed to all three listeners.
        int iconRes = icons.getResourceId(icon, 0);

        accountViewHolder.binding.iconView.setImageResource(iconRes);
        ColorDrawable avatarFill = new ColorDrawable(color);
        accountViewHolder.binding.avatarView.setImageDrawable(avatarFill);

        // Mode 0 goes on manageButton, mode 1 on editButton and mode 2 on the whole row;
        // AccountItemClickListener turns each mode into a different follow-up.
        AccountItemClickListener delete = new AccountItemClickListener(this, position, iconRes, 0);
        accountViewHolder.binding.manageButton.setOnClickListener(delete);

        AccountItemClickListener editName = new AccountItemClickListener(this, position, iconRes, 1);
        accountViewHolder.binding.editButton.setOnClickListener(editName);

        AccountItemClickListener openActivity = new AccountItemClickListener(this, position, iconRes, 2);
        accountViewHolder.binding.root.setOnClickListener(openActivity);
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }
}

package app.listing;

import app.account.DataLoader;

import app.binding.ProfileBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import i0.V;
import i0.x_2;

import java.util.ArrayList;

import model.Account;

import money.manager.budget.flivion.R;

/**
 * Lists accounts with name, sub-account count and icon. Each row gets three listeners bound to its
 * current position.
 */
public final class AccountAdapter extends x_2 {

    public final TypedArray icons;
    public final ArrayList<Account> accounts;
    public final Context context;
    public final DataLoader presenter;
    public final int color;

    public AccountAdapter(Context context, ArrayList<Account> accounts, DataLoader p_presenter) {
        this.context = context;
        this.accounts = accounts;
        presenter = p_presenter;
        color = A.i_2.getColor(context, R.color.light_grey);
        // Each account's icon field is an index into this array.
        icons = context.getResources().obtainTypedArray(R.array.msc_icons);
    }

    @Override
    public final V e(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ProfileBinding binding = DataBindingUtil.inflate(inflater, 2131558448, viewGroup, false);
        AccountViewHolder viewHolder = new AccountViewHolder(binding.q);
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public final void d(V holder, final int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        accountViewHolder.binding.bioView.setText(accounts.get(position).name);
        // For example, three sub-accounts show "Sub Accounts (3)".
        accountViewHolder.binding.nameView.setText("Sub Accounts (" + accounts.get(position).subAccounts.size() + ")");
        int icon = accounts.get(position).icon;
        // A slot with no resource yields 0 instead of failing.
        int iconRes = icons.getResourceId(icon, 0);

        accountViewHolder.binding.iconView.setImageResource(iconRes);
        // Every account row gets the same light grey avatar fill.
        ColorDrawable color_drawable = new ColorDrawable(color);
        accountViewHolder.binding.avatarView.setImageDrawable(color_drawable);

        // Listeners are rebuilt on every bind, so a reused holder always carries the position it
        // was last bound to.
        AccountItemClickListener delete = new AccountItemClickListener(this, position, iconRes, 0);
        accountViewHolder.binding.photoView.setOnClickListener(delete);

        AccountItemClickListener editName = new AccountItemClickListener(this, position, iconRes, 1);
        accountViewHolder.binding.coverView.setOnClickListener(editName);

        AccountItemClickListener openActivity = new AccountItemClickListener(this, position, iconRes, 2);
        accountViewHolder.binding.root.setOnClickListener(openActivity);
    }

    @Override
    public final int a() {
        return accounts.size();
    }
}

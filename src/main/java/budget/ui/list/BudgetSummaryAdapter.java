/*
 * Feeds a RecyclerView with budget rows, one per SubItem in items, each showing a name, an icon, a
 * progress bar of spent against total, and three formatted amounts. The final type field decides
 * both steps. onCreateViewHolder() inflates an account or category layout and returns the matching
 * holder, and onBindViewHolder() casts to that same holder and fills it. Amounts go through the
 * static formatters, which read MainActivity's static currency symbol and number format, so these
 * must hold the wanted values before rows are bound. DialogItemClickListener reads the public
 * items and listener fields back when a row is clicked.
 */
package budget.ui.list;

import app.account.DetailController;
import app.model.SubItem;
import app.ui.ItemClickListener;
import util.AmountFormatter;

import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class BudgetSummaryAdapter extends RecyclerView.Adapter {
    // 0 shows account budgets, any other value category budgets
    public final int type;
    public final Context context;
    /**
     * Indexed by each SubItem's iconPosition; getResourceId() returns 0 when the entry at that
     * index is not a resource.
     */
    public final TypedArray icons;
    /**
     * Raw list whose elements are cast to SubItem on every bind and in DialogItemClickListener, so
     * any other element type fails with ClassCastException.
     */
    public final ArrayList items;
    /**
     * DialogItemClickListener reads this to open the amount or budget dialog for a clicked row.
     */
    public final DetailController listener;

    /**
     * Both branches set the same four fields, so any type value works here; the icon array is
     * loaded once and reused for every bind.
     */
    public BudgetSummaryAdapter(Context context, ArrayList items, DetailController listener, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.context = context;
                this.items = items;
                this.listener = listener;
                this.icons = context.getResources().obtainTypedArray(R.array.icon);
                break;
            default:
                this.context = context;
                this.items = items;
                this.listener = listener;
                this.icons = context.getResources().obtainTypedArray(R.array.icon);
                break;
        }
    }

    // Spent or negative amounts are shown with a leading minus sign
    public static String formatAmount(double amount, boolean withMinus) {
        // Every '-' is stripped from the formatted text, so a negative amount shows as '- ', the
        // symbol and its absolute value: if amountFormat renders -20 as '-20.00', the result is '-
        // ' + symbol + ' 20.00'. withMinus true puts the same sign on a positive amount.
        if (withMinus || amount < 0.0d) {
            return "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(amount).replace("-", "");
        }
        StringBuilder builder = new StringBuilder().append(MainActivity.currencySymbol).append(" ");
        // Only non-negative values with withMinus false take this path, and they get no sign.
        return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, amount, builder);
    }

    /**
     * Same rules and output as formatAmount(); onBindViewHolder() uses this one for category rows.
     */
    public static String formatAmountAlt(double amount, boolean withMinus) {
        if (withMinus || amount < 0.0d) {
            return "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(amount).replace("-", "");
        }
        StringBuilder builder = new StringBuilder().append(MainActivity.currencySymbol).append(" ");
        return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, amount, builder);
    }

    /**
     * Rounds by formatting and parsing the text back. The pattern has no grouping or decimals, and
     * DecimalFormat's default HALF_EVEN rounding turns 12.5 into 12 and 13.5 into 14. A value
     * outside the int range yields text that Integer.parseInt() rejects with
     * NumberFormatException.
     */
    public static int toRoundedInt(double value) {
        return Integer.parseInt(new DecimalFormat("####0").format(value));
    }

    public static int toRoundedValue(double value) {
        return Integer.parseInt(new DecimalFormat("####0").format(value));
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0:
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                accountViewHolder.nameText.setText(((SubItem) this.items.get(position)).name);
                int iconIndex = ((SubItem) this.items.get(position)).iconPosition;
                // The resolved id is also handed to the row's click listener.
                int resourceId = this.icons.getResourceId(iconIndex, 0);
                accountViewHolder.icon.setImageResource(resourceId);
                // Max is the rounded total and progress the rounded spent: total 250.4 and spent
                // 99.6 give max 250 and progress 100. ProgressBar clamps progress to max, so
                // overspending shows a full bar.
                int roundedInt = toRoundedInt(((SubItem) this.items.get(position)).total);
                ProgressBar accountProgressBar = accountViewHolder.progressBar;
                accountProgressBar.setMax(roundedInt);
                accountProgressBar.setProgress(toRoundedInt(((SubItem) this.items.get(position)).spent));
                // Remaining is computed before rounding. With total 100 and spent 120 it is -20,
                // which formatAmount() renders with the leading '- '.
                accountViewHolder.remainingText.setText(formatAmount(((SubItem) this.items.get(position)).total - ((SubItem) this.items.get(position)).spent, false));
                accountViewHolder.spentText.setText(formatAmount(((SubItem) this.items.get(position)).spent, true));
                accountViewHolder.totalText.setText(formatAmount(((SubItem) this.items.get(position)).total, false));
                // A new listener is set on each bind, replacing the one left from whatever row
                // this holder showed before.
                accountViewHolder.container.setOnClickListener(new ItemClickListener(this, position, resourceId, 5));
                break;
            default:
                // Same steps as the account branch, but with CategoryViewHolder and the Alt
                // formatters; the cast holds because onCreateViewHolder() took its default branch
                // under the same type.
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.nameText.setText(((SubItem) this.items.get(position)).name);
                int iconIndex2 = ((SubItem) this.items.get(position)).iconPosition;
                int resourceId2 = this.icons.getResourceId(iconIndex2, 0);
                categoryViewHolder.icon.setImageResource(resourceId2);
                int roundedValue = toRoundedValue(((SubItem) this.items.get(position)).total);
                ProgressBar categoryProgressBar = categoryViewHolder.progressBar;
                categoryProgressBar.setMax(roundedValue);
                categoryProgressBar.setProgress(toRoundedValue(((SubItem) this.items.get(position)).spent));
                categoryViewHolder.remainingText.setText(formatAmountAlt(((SubItem) this.items.get(position)).total - ((SubItem) this.items.get(position)).spent, false));
                categoryViewHolder.spentText.setText(formatAmountAlt(((SubItem) this.items.get(position)).spent, true));
                categoryViewHolder.totalText.setText(formatAmountAlt(((SubItem) this.items.get(position)).total, false));
                categoryViewHolder.container.setOnClickListener(new ItemClickListener(this, position, resourceId2, 6));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        // The typeId argument is ignored; the fixed type picks the layout, so every row in one
        // adapter uses the same holder class.
        switch (this.type) {
            case 0:
                // The type must match onBindViewHolder(), which casts the holder to
                // AccountViewHolder for 0 and to CategoryViewHolder otherwise.
                View accountRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558443, viewGroup, false);
                AccountViewHolder accountViewHolder = new AccountViewHolder(accountRow);
                accountViewHolder.icon = (ImageView) accountRow.findViewById(2131362142);
                accountViewHolder.spentText = (TextView) accountRow.findViewById(2131362522);
                accountViewHolder.totalText = (TextView) accountRow.findViewById(2131362189);
                accountViewHolder.remainingText = (TextView) accountRow.findViewById(2131362181);
                accountViewHolder.nameText = (TextView) accountRow.findViewById(2131362267);
                accountViewHolder.progressBar = (ProgressBar) accountRow.findViewById(2131362345);
                TextView labelText = (TextView) accountRow.findViewById(2131362184);
                accountViewHolder.container = (RelativeLayout) accountRow.findViewById(R.id.row_container);
                return accountViewHolder;
            default:
                // attachToRoot is false because RecyclerView adds the row to the parent itself,
                // and a view that already has a parent cannot be added again.
                View categoryRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558442, viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryRow);
                categoryViewHolder.icon = (ImageView) categoryRow.findViewById(2131362142);
                categoryViewHolder.spentText = (TextView) categoryRow.findViewById(2131362522);
                categoryViewHolder.totalText = (TextView) categoryRow.findViewById(2131362189);
                categoryViewHolder.remainingText = (TextView) categoryRow.findViewById(2131362181);
                categoryViewHolder.nameText = (TextView) categoryRow.findViewById(2131362267);
                categoryViewHolder.progressBar = (ProgressBar) categoryRow.findViewById(2131362345);
                TextView labelText2 = (TextView) categoryRow.findViewById(2131362184);
                categoryViewHolder.container = (RelativeLayout) categoryRow.findViewById(R.id.row_container);
                return categoryViewHolder;
        }
    }
}

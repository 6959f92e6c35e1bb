package budget.ui.list;

import app.account.DetailController;
import app.model.SubItem;
import app.ui.ItemClickListener;
import util.AmountFormatter;

import money.manager.budget.flivion.MainActivity;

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

/**
 * Shows budget rows with spent, remaining and total amounts and a progress bar. items must hold
 * SubItem entries.
 */
public final class BudgetSummaryAdapter extends RecyclerView.Adapter {
    // 0 shows account budgets, any other value category budgets
    public final int type;
    public final Context context;
    public final TypedArray icons;
    public final ArrayList items;
    public final DetailController listener;

    /**
     * Both branches set the same fields, so type only matters later when it picks the holder and
     * layout.
     */
    public BudgetSummaryAdapter(Context context, ArrayList arrayList, DetailController reportWorker, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.context = context;
                this.items = arrayList;
                this.listener = reportWorker;
                this.icons = context.getResources().obtainTypedArray(2130903044);
                break;
            default:
                this.context = context;
                this.items = arrayList;
                this.listener = reportWorker;
                this.icons = context.getResources().obtainTypedArray(2130903044);
                break;
        }
    }

    // Spent or negative amounts are shown with a leading minus sign
    public static String formatAmount(double d, boolean z) {
        // Every hyphen is stripped from the formatted text so the sign sits before the symbol. For
        // example, remaining 100 - 130 = -30 prints "- ", the symbol, a space, then 30 in
        // amountFormat.
        if (z || d < 0.0d) {
            return "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(d).replace("-", "");
        }
        StringBuilder builder = new StringBuilder().append(MainActivity.currencySymbol).append(" ");
        // Only non-negative values with z false take this path, and they get no sign.
        return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, d, builder);
    }

    /**
     * Gives the same output as formatAmount; the category rows call this one.
     */
    public static String formatAmountAlt(double d, boolean z) {
        if (z || d < 0.0d) {
            return "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(d).replace("-", "");
        }
        StringBuilder builder = new StringBuilder().append(MainActivity.currencySymbol).append(" ");
        return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, d, builder);
    }

    /**
     * Pattern "####0" rounds to a whole number with DecimalFormat's default half-even mode: 12.7
     * gives 13, 2.5 gives 2 and 3.5 gives 4. NaN, infinity or a result outside the int range makes
     * parseInt throw NumberFormatException.
     */
    public static int toRoundedInt(double d) {
        return Integer.parseInt(new DecimalFormat("####0").format(d));
    }

    /**
     * Uses the same rounding and the same failure cases as toRoundedInt.
     */
    public static int toRoundedValue(double d) {
        return Integer.parseInt(new DecimalFormat("####0").format(d));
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.type) {
            case 0:
                AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                accountViewHolder.nameText.setText(((SubItem) this.items.get(i)).name);
                int iconIndex = ((SubItem) this.items.get(i)).iconPosition;
                int resourceId = this.icons.getResourceId(iconIndex, 0);
                accountViewHolder.icon.setImageResource(resourceId);
                int roundedInt = toRoundedInt(((SubItem) this.items.get(i)).total);
                ProgressBar progressBar2 = accountViewHolder.progressBar;
                // Max is set before progress because ProgressBar clamps progress to the current
                // max, which a reused holder may still carry from another row. With total 100 and
                // spent 130 the bar shows full.
                progressBar2.setMax(roundedInt);
                progressBar2.setProgress(toRoundedInt(((SubItem) this.items.get(i)).spent));
                // Remaining is total minus spent, so overspending shows a leading minus.
                accountViewHolder.remainingText.setText(formatAmount(((SubItem) this.items.get(i)).total - ((SubItem) this.items.get(i)).spent, false));
                // Spent always passes true, so it shows with a minus even when positive.
                accountViewHolder.spentText.setText(formatAmount(((SubItem) this.items.get(i)).spent, true));
                accountViewHolder.totalText.setText(formatAmount(((SubItem) this.items.get(i)).total, false));
                // Here the position comes before the resource id, the reverse of
                // IconPickerAdapter's order.
                accountViewHolder.container.setOnClickListener(new ItemClickListener(this, i, resourceId, 5));
                break;
            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.nameText.setText(((SubItem) this.items.get(i)).name);
                int iconIndex2 = ((SubItem) this.items.get(i)).iconPosition;
                int resourceId2 = this.icons.getResourceId(iconIndex2, 0);
                categoryViewHolder.icon.setImageResource(resourceId2);
                int roundedValue = toRoundedValue(((SubItem) this.items.get(i)).total);
                ProgressBar progressBar3 = categoryViewHolder.progressBar;
                progressBar3.setMax(roundedValue);
                progressBar3.setProgress(toRoundedValue(((SubItem) this.items.get(i)).spent));
                categoryViewHolder.remainingText.setText(formatAmountAlt(((SubItem) this.items.get(i)).total - ((SubItem) this.items.get(i)).spent, false));
                categoryViewHolder.spentText.setText(formatAmountAlt(((SubItem) this.items.get(i)).spent, true));
                categoryViewHolder.totalText.setText(formatAmountAlt(((SubItem) this.items.get(i)).total, false));
                categoryViewHolder.container.setOnClickListener(new ItemClickListener(this, i, resourceId2, 6));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        switch (this.type) {
            case 0:
                // The type must match onBindViewHolder(), which casts the holder to
                // AccountViewHolder for 0 and to CategoryViewHolder otherwise.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558443, viewGroup, false);
                AccountViewHolder accountViewHolder = new AccountViewHolder(viewInflate);
                accountViewHolder.icon = (ImageView) viewInflate.findViewById(2131362142);
                accountViewHolder.spentText = (TextView) viewInflate.findViewById(2131362522);
                accountViewHolder.totalText = (TextView) viewInflate.findViewById(2131362189);
                accountViewHolder.remainingText = (TextView) viewInflate.findViewById(2131362181);
                accountViewHolder.nameText = (TextView) viewInflate.findViewById(2131362267);
                accountViewHolder.progressBar = (ProgressBar) viewInflate.findViewById(2131362345);
                TextView labelText = (TextView) viewInflate.findViewById(2131362184);
                accountViewHolder.container = (RelativeLayout) viewInflate.findViewById(2131362006);
                return accountViewHolder;
            default:
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558442, viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(viewInflate2);
                categoryViewHolder.icon = (ImageView) viewInflate2.findViewById(2131362142);
                categoryViewHolder.spentText = (TextView) viewInflate2.findViewById(2131362522);
                categoryViewHolder.totalText = (TextView) viewInflate2.findViewById(2131362189);
                categoryViewHolder.remainingText = (TextView) viewInflate2.findViewById(2131362181);
                categoryViewHolder.nameText = (TextView) viewInflate2.findViewById(2131362267);
                categoryViewHolder.progressBar = (ProgressBar) viewInflate2.findViewById(2131362345);
                TextView labelText2 = (TextView) viewInflate2.findViewById(2131362184);
                categoryViewHolder.container = (RelativeLayout) viewInflate2.findViewById(2131362006);
                return categoryViewHolder;
        }
    }
}

package app.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Click handler for the two tab cards on OverviewFragment. Mode 0 selects tab 0 (footer card); any
 * other mode selects tab 1 (header card).
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final OverviewFragment fragment;
    public final Context context;

    public TabClickListener(OverviewFragment fragment, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OverviewFragment frag = fragment;
                // Tapping the tab that is already selected does nothing, so the list is not
                // cleared and reloaded again.
                if (frag.tab != 0) {
                    // The tab is set before the reload is posted, so PickerTask reads the new tab.
                    frag.tab = 0;
                    // The old adapter is dropped so the previous tab's rows are not shown while
                    // the new data loads.
                    frag.binding.itemList.setAdapter(null);
                    // 8 is View.GONE. PickerTask modes 2 and above set the title back to visible
                    // (0).
                    frag.binding.titleText.setVisibility(8);
                    frag.binding.footerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131099761));
                    frag.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100461));
                    // The fab tint uses the same color as the selected card. The other card gets
                    // the shared colour, and mode 1 mirrors this.
                    frag.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099761)));
                    // After 100 ms on the main thread, PickerTask mode 1 calls
                    // loader.loadBudgets().
                    new Handler(Looper.getMainLooper()).postDelayed(new PickerTask(frag.loader, 1), 100L);
                }
                break;
            default:
                OverviewFragment frag2 = fragment;
                if (frag2.tab != 1) {
                    frag2.tab = 1;
                    frag2.binding.itemList.setAdapter(null);
                    frag2.binding.titleText.setVisibility(8);
                    frag2.binding.footerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100461));
                    frag2.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100460));
                    frag2.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100460)));
                    new Handler(Looper.getMainLooper()).postDelayed(new PickerTask(frag2.loader, 1), 100L);
                }
                break;
        }
    }
}

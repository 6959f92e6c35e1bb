/*
 * Switches the overview between its two tabs: mode 0 selects tab 0 and any other mode selects tab
 * 1. A tap on the tab already selected does nothing. Otherwise the list is cleared, the empty text
 * hidden, both cards and the floating button recolored, and a budget reload posted 100 ms later
 * through PickerTask mode 1.
 */
package app.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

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
                if (fragment.tab != 0) {
                    // fragment.tab is updated first, so a PickerTask mode 0 that runs later reads
                    // the new tab.
                    fragment.tab = 0;
                    fragment.binding.itemList.setAdapter(null);
                    // With the adapter removed and the empty text GONE (8), the list stays blank
                    // until the reload fills it. PickerTask's empty mode shows the text again when
                    // there is nothing to list.
                    fragment.binding.emptyText.setVisibility(8);
                    fragment.binding.footerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131099761));
                    fragment.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100461));
                    fragment.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099761)));
                    new Handler(Looper.getMainLooper()).postDelayed(new PickerTask(fragment.loader, 1), 100L);
                }
                break;
            default:
                // Mirrors the tab 0 branch, with the colors arranged for the header card.
                if (fragment.tab != 1) {
                    fragment.tab = 1;
                    fragment.binding.itemList.setAdapter(null);
                    fragment.binding.emptyText.setVisibility(8);
                    fragment.binding.footerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100461));
                    fragment.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, 2131100460));
                    fragment.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100460)));
                    new Handler(Looper.getMainLooper()).postDelayed(new PickerTask(fragment.loader, 1), 100L);
                }
                break;
        }
    }
}

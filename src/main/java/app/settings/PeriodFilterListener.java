/*
 * Handles the summary screen's filter buttons. Action 0 opens the period popup, whose choices go
 * to PeriodMenuItemListener, and actions 1, 2 and any other value switch the fragment's mode to 1,
 * 0 and 2. A mode switch shows the matching panel, highlights one of three cards and resets the
 * other two to the background colour. It then clears the chart and the list and posts a
 * RefreshRunnable 100 ms later. Clicking the mode that is already active does nothing, so the same
 * mode is never reloaded twice in a row.
 */
package app.settings;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import money.manager.budget.flivion.R;

public final class PeriodFilterListener implements View.OnClickListener {
    public final int action;
    public final TransactionSummaryFragment fragment;
    public final Context context;

    public PeriodFilterListener(TransactionSummaryFragment fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Any action value above 2 falls to default, so it selects mode 2 as well.
        switch (action) {
            case 0 -> {
                // The popup is anchored to footerLayout, not to the clicked view v.
                PopupMenu popupMenu = new PopupMenu(context, fragment.binding.footerLayout);
                popupMenu.inflate(R.menu.load_more_menu);
                popupMenu.setOnMenuItemClickListener(new PeriodMenuItemListener(fragment));
                popupMenu.show();
            }
            case 1 -> {
                if (fragment.mode != 1) {
                    fragment.mode = 1;
                    fragment.binding.listPanel.setVisibility(View.VISIBLE);
                    fragment.binding.alternatePanel.setVisibility(View.GONE);
                    // In mode 1 summaryCard takes R.color.text, in mode 0 chartCard takes accent,
                    // and in mode 2 headerCard takes green, so exactly one card stands out at a
                    // time.
                    fragment.binding.summaryCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.text));
                    fragment.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    fragment.binding.chartCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    // The chart and the adapter are cleared before the load, so old rows
                    // are not shown meanwhile. The load itself is posted 100 ms later, after this
                    // click returns.
                    fragment.binding.pieChartFirst.clear();
                    fragment.binding.recyclerView.setAdapter(null);
                    // new Handler() binds to the looper of the calling thread, here the thread
                    // handling the click, so the load runs there too. The action number passed to
                    // RefreshRunnable does not change what it runs.
                    new Handler().postDelayed(new RefreshRunnable(fragment, 5), 100L);
                }
            }
            case 2 -> {
                if (fragment.mode != 0) {
                    fragment.mode = 0;
                    fragment.binding.listPanel.setVisibility(View.VISIBLE);
                    fragment.binding.alternatePanel.setVisibility(View.GONE);
                    // Mode 0 keeps listPanel visible like mode 1 and differs only in which card is
                    // highlighted and the action number passed on.
                    fragment.binding.chartCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.accent));
                    fragment.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    fragment.binding.summaryCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    fragment.binding.pieChartFirst.clear();
                    fragment.binding.recyclerView.setAdapter(null);
                    new Handler().postDelayed(new RefreshRunnable(fragment, 4), 100L);
                }
            }
            default -> {
                if (fragment.mode != 2) {
                    fragment.mode = 2;
                    // Mode 2 swaps to infoLayout and clears pieChartSecond, but still clears
                    // itemList's adapter.
                    fragment.binding.listPanel.setVisibility(View.GONE);
                    fragment.binding.alternatePanel.setVisibility(View.VISIBLE);
                    fragment.binding.headerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    fragment.binding.summaryCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    fragment.binding.chartCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.background));
                    fragment.binding.pieChartSecond.clear();
                    fragment.binding.recyclerView.setAdapter(null);
                    new Handler().postDelayed(new RefreshRunnable(fragment, 3), 100L);
                }
            }
        }
    }
}

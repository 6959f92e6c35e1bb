/*
 * Runs one step of the period screen's navigation on the main thread, chosen by an action code,
 * against a PeriodFilterFragment whose month, year, period type, binding and loader it reads and
 * writes. Codes 2 and 3 step the shown month or year back or forward, relabel the header, clear
 * the list and show the progress bar, then post a follow-up task that reloads. Other codes reload
 * directly, open the add-transaction screen, or pass through code 1. Follow-ups are posted rather
 * than run inline, so the cleared UI is drawn before the load starts.
 */
package app.settings;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import money.manager.budget.flivion.AddTransactionActivity;

public final class DateNavigationTask implements Runnable {
    public final PeriodFilterFragment owner;
    public final int action;

    public DateNavigationTask(PeriodFilterFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Codes 0, 1, 4, 6 and 7 all just reload the current period type. Their distinct numbers
        // matter only as targets of posted follow-ups: code 2 posts 6 or 7, and code 3 posts 8 or
        // 0.
        switch (action) {
            case 0:
                owner.loader.loadPeriod(owner.periodType);
                break;
            case 1:
                owner.loader.loadPeriod(owner.periodType);
                break;
            case 2:
                // Period type 1 steps by month and type 2 by year. For any other type, such as 3
                // or 4, this branch changes nothing.
                if (owner.periodType == 1) {
                    // Wraps at the year boundary so month stays in 1..12: month 1 goes back to 12
                    // and the year drops by one.
                    if (owner.month == 1) {
                        owner.month = 12;
                        owner.year--;
                    } else {
                        owner.month--;
                    }
                    // Pads to two digits so that year plus month text fits the yyyyMM pattern,
                    // e.g. month 3 becomes "03".
                    String monthText = String.valueOf(owner.month);
                    if (owner.month < 10) {
                        monthText = "0" + owner.month;
                    }

                    SimpleDateFormat outputFormat;
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                        outputFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                        Date date = inputFormat.parse(owner.year + monthText);
                        owner.binding.statusText.setText(outputFormat.format(date));
                        // The old rows are dropped and the value text hidden, and the progress bar
                        // shows until the reload posted next fills the list.
                        owner.binding.itemList.setAdapter(null);
                        owner.binding.valueText.setVisibility(View.GONE);
                        owner.binding.progressBar.setVisibility(View.VISIBLE);
                        new Handler().post(new DateNavigationTask(owner, 6));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (owner.periodType == 2) {
                    owner.year--;
                    owner.binding.statusText.setText(String.valueOf(owner.year));
                    owner.binding.itemList.setAdapter(null);
                    owner.binding.valueText.setVisibility(View.GONE);
                    owner.binding.progressBar.setVisibility(View.VISIBLE);
                    new Handler().post(new DateNavigationTask(owner, 7));
                }
                break;
            case 3:
                if (owner.periodType == 1) {
                    // Forward wrap: month 12 goes to 1 and the year rises by one.
                    if (owner.month == 12) {
                        owner.month = 1;
                        owner.year++;
                    } else {
                        owner.month++;
                    }
                    String monthText = String.valueOf(owner.month);
                    if (owner.month < 10) {
                        monthText = "0" + owner.month;
                    }

                    SimpleDateFormat outputFormat;
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                        outputFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                        Date date = inputFormat.parse(owner.year + monthText);
                        owner.binding.statusText.setText(outputFormat.format(date));
                        owner.binding.itemList.setAdapter(null);
                        owner.binding.valueText.setVisibility(View.GONE);
                        owner.binding.progressBar.setVisibility(View.VISIBLE);
                        // Code 8 has no case of its own, so it reaches the default branch, which
                        // posts code 1. A monthly step forward therefore takes two more posts
                        // before loadPeriod runs, while the yearly step below posts code 0 and
                        // loads on the next pass.
                        new Handler().post(new DateNavigationTask(owner, 8));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (owner.periodType == 2) {
                    owner.year++;
                    owner.binding.statusText.setText(String.valueOf(owner.year));
                    owner.binding.itemList.setAdapter(null);
                    owner.binding.valueText.setVisibility(View.GONE);
                    owner.binding.progressBar.setVisibility(View.VISIBLE);
                    new Handler().post(new DateNavigationTask(owner, 0));
                }
                break;
            case 4:
                owner.loader.loadPeriod(owner.periodType);
                break;
            case 5:
                owner.startActivity(new Intent(owner.getContext(), AddTransactionActivity.class));
                break;
            case 6:
                owner.loader.loadPeriod(owner.periodType);
                break;
            case 7:
                owner.loader.loadPeriod(owner.periodType);
                break;
            default:
                // Any unlisted code, including 8, posts code 1 instead of loading directly.
                new Handler().post(new DateNavigationTask(owner, 1));
                break;
        }
    }
}

/*
 * Shows the budget list in two tabs, keyed by the current month. onCreateView builds two month
 * keys and creates a DetailController with this fragment as its target, then starts it. It then
 * wires the tab cards and the floating button. TabClickListener writes tab and PickerTask reads it
 * back through the controller's target. onResume reloads budgets once each time the shared
 * MainActivity.refreshExpense flag has been raised.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import util.AmountFormatter;
import app.account.DetailController;
import app.binding.BaseCardBinding;
import app.callbacks.MultiClickListener;
import money.manager.budget.flivion.MainActivity;

public class OverviewFragment extends Fragment {
    public BaseCardBinding binding;
    public int fromMonth;
    public DetailController loader;
    /**
     * Starts at 0. TabClickListener changes it, and PickerTask mode 0 reads it to choose between
     * the category picker and the account picker.
     */
    public int tab = 0;
    public int toMonth;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, 2131558504, viewGroup, false);
        View view = this.binding.getRoot();
        Context context = getContext();
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        Calendar calendar = Calendar.getInstance();
        // Both keys come from the same current Calendar and the same "yyMM" format. They differ
        // only in the suffix passed: "00" for fromMonth and "99" for toMonth.
        this.fromMonth = AmountFormatter.buildDateKey(calendar, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "00");
        this.toMonth = AmountFormatter.buildDateKey(calendar, new SimpleDateFormat("yyMM", Locale.getDefault()), new StringBuilder(), "99");
        this.loader = new DetailController(context, this);
        this.loader.start();
        // footerCard selects tab 0 and headerCard selects tab 1. Both listeners share this
        // fragment and its context.
        this.binding.footerCard.setOnClickListener(new TabClickListener(this, context, 0));
        this.binding.headerCard.setOnClickListener(new TabClickListener(this, context, 1));
        this.binding.fab.setOnClickListener(new MultiClickListener(this, 6));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (MainActivity.refreshExpense) {
            // The flag is cleared before reloading, so one raise causes one reload. The null check
            // skips the reload when no controller exists.
            MainActivity.refreshExpense = false;
            if (this.loader != null) {
                this.loader.loadBudgets();
            }
        }
    }
}

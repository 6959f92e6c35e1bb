package app.ui;

import app.account.CurrencyLoader;
import app.tasks.DelayedAction;
import app.adapter.RecordAdapter;
import app.callbacks.BackgroundTaskRunnable;
import app.callbacks.HeaderViewModel;
import app.model.ChoiceItem;
import app.model.CurrencyItem;
import app.model.SelectableItem;
import app.settings.PeriodFilterFragment;
import app.tasks.DispatchTask;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Routes a row click by action. The owner must be the adapter type that action's branch casts to,
 * or the click throws ClassCastException.
 */
public final class ItemClickListener2 implements View.OnClickListener {

    /**
     * ID or index of the switch-case selector.
     */
    public final int action;

    /**
     * Adapter position of the clicked item.
     */
    public final int target;

    /**
     * Each branch casts this to its own type: ItemAdapter for 0 and 9, DialogListAdapter for 1 and
     * 2, SelectionAdapter for 3 and 4.
     */
    public final RecyclerView.Adapter owner;

    /**
     * target is fixed when the row binds. It must still index the owner's items list when the
     * click arrives, or get(target) throws.
     */
    public ItemClickListener2(RecyclerView.Adapter owner, int target, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {

        switch (action) {
            case 0: { // From ItemAdapter (currency list)
                ItemAdapter cIn = (ItemAdapter) owner;
                String code = ((CurrencyItem) cIn.items.get(target)).code;
                CurrencyLoader cPub = (CurrencyLoader) cIn.host;

                // Posted to the main looper rather than run inline, so the runnable starts only
                // after this click callback returns.
                Handler cParent = new Handler(Looper.getMainLooper());
                cParent.post(new BackgroundTaskRunnable(cPub, code, (Dialog) cIn.dialog, 1));
            }
            break;
            case 1: // From DialogListAdapter...
                DialogListAdapter dlgAdapter = (DialogListAdapter) owner;
                AddTransactionActivity ref1 = (AddTransactionActivity) dlgAdapter.callback;

                // multiSelect is checked before singleSelect, so if both are set the pick goes to
                // the from sub-account. With neither set, it goes to the sub-account.
                if (dlgAdapter.multiSelect) {
                    ref1.pickerState.fromSubAccountName = ((SelectableItem) dlgAdapter.items.get(target)).name;
                    ref1.pickerState.transferFromAccountSubId = ((SelectableItem) dlgAdapter.items.get(target)).id;
                    ref1.binding.inputNinth.setText(((SelectableItem) dlgAdapter.items.get(target)).name);
                    ref1.binding.inputNinth.setError(null);
                    // The dialog closes 150 ms after the fields are set. Only step 0 can go on to
                    // call showAccountDialog.
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 0), 150);
                } else if (dlgAdapter.singleSelect) {
                    ref1.pickerState.toSubAccountName = ((SelectableItem) dlgAdapter.items.get(target)).name;
                    ref1.pickerState.transferToAccountSubId = ((SelectableItem) dlgAdapter.items.get(target)).id;
                    ref1.binding.inputTenth.setText(((SelectableItem) dlgAdapter.items.get(target)).name);
                    ref1.binding.inputTenth.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 1), 150);
                } else {
                    ref1.pickerState.subAccountName = ((SelectableItem) dlgAdapter.items.get(target)).name;
                    ref1.pickerState.subAccountId = ((SelectableItem) dlgAdapter.items.get(target)).id;
                    ref1.binding.inputEighth.setText(((SelectableItem) dlgAdapter.items.get(target)).name);
                    ref1.binding.inputEighth.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 2), 150);
                }
                break;
            case 2: // From DialogListAdapter...
                DialogListAdapter dlgAdapter2 = (DialogListAdapter) owner;
                ViewTransactionActivity ref2 = (ViewTransactionActivity) dlgAdapter2.callback;

                // Same routing as action 1, but for the view screen. Every branch also sets changed
                // before copying the pick.
                if (dlgAdapter2.multiSelect) {
                    ref2.dateModel.changed = true;
                    ref2.dateModel.fromSubAccountName = ((SelectableItem) dlgAdapter2.items.get(target)).name;
                    ref2.dateModel.transferFromAccountSubId = ((SelectableItem) dlgAdapter2.items.get(target)).id;
                    ref2.binding.websiteInput.setText(((SelectableItem) dlgAdapter2.items.get(target)).name);
                    ref2.binding.websiteInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 0), 150);
                } else if (dlgAdapter2.singleSelect) {
                    ref2.dateModel.changed = true;
                    ref2.dateModel.toSubAccountName = ((SelectableItem) dlgAdapter2.items.get(target)).name;
                    ref2.dateModel.transferToAccountSubId = ((SelectableItem) dlgAdapter2.items.get(target)).id;
                    ref2.binding.companyInput.setText(((SelectableItem) dlgAdapter2.items.get(target)).name);
                    ref2.binding.companyInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 1), 150);
                } else {
                    ref2.dateModel.changed = true;
                    ref2.dateModel.subAccountName = ((SelectableItem) dlgAdapter2.items.get(target)).name;
                    ref2.dateModel.subAccountId = ((SelectableItem) dlgAdapter2.items.get(target)).id;
                    ref2.binding.confirmPasswordInput.setText(((SelectableItem) dlgAdapter2.items.get(target)).name);
                    ref2.binding.confirmPasswordInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 2), 150);
                }
                break;
            case 3: // From SelectionAdapter...
                SelectionAdapter selAdapter = (SelectionAdapter) owner;
                AddTransactionActivity ref5 = (AddTransactionActivity) selAdapter.callback;
                ref5.pickerState.subCategoryName = ((ChoiceItem) selAdapter.items.get(target)).name;
                ref5.pickerState.subCategoryId = ((ChoiceItem) selAdapter.items.get(target)).id;
                ref5.binding.inputEleventh.setText(((ChoiceItem) selAdapter.items.get(target)).name);
                ref5.binding.inputEleventh.setError(null);
                // The sub-category name and id are stored before the task is posted, so the task runs with
                // the new values already in place.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(selAdapter, 12), 150);
                break;

            case 4: // From SelectionAdapter...
                SelectionAdapter selAdapter2 = (SelectionAdapter) owner;
                ViewTransactionActivity ref6 = (ViewTransactionActivity) selAdapter2.callback;
                ref6.dateModel.changed = true;
                ref6.dateModel.subCategoryName = ((ChoiceItem) selAdapter2.items.get(target)).name;
                ref6.dateModel.subCategoryId = ((ChoiceItem) selAdapter2.items.get(target)).id;
                ref6.binding.jobTitleInput.setText(((ChoiceItem) selAdapter2.items.get(target)).name);
                ref6.binding.jobTitleInput.setError(null);
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(selAdapter2, 13), 150);
                break;

            case 7: // From RecordAdapter
                RecordAdapter repAdapt = (RecordAdapter) owner;
                // The period is written into the fragment before the task is posted, so the task
                // sees the new value.
                int temp = ((HeaderViewModel) repAdapt.items.get(target)).period;
                ((PeriodFilterFragment) repAdapt.owner).year = temp;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(repAdapt, 14), 100);
                break;

            case 8: // From RecordAdapter
                RecordAdapter seciAdapt = (RecordAdapter) owner;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(seciAdapt, target, 5), 100);
                break;

            default://budget
            {
                ItemAdapter megAdapt = (ItemAdapter) owner;
                // The period's digits are read as two-digit year then month. For example, 2403
                // becomes "2403", parsed with month 03, so epochMonth is 3.
                String cable = String.valueOf(((HeaderViewModel) megAdapt.items.get(target)).period);
                //parse the date as yyMM
                Date epochMarker;
                // 0 survives only when parse throws. Reformatting as MM yields 1 to 12, and the
                // lenient default parser rolls month 13 over to 1 instead of failing.
                int epochMonth = 0;
                try {
                    epochMarker = new SimpleDateFormat("yyMM", Locale.getDefault()).parse(cable);
                    epochMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(epochMarker));
                } catch (ParseException ignored) {
                }

                // A failed parse shows a toast and leaves the fragment's month unchanged.
                if (epochMonth != 0) {
                    ((PeriodFilterFragment) megAdapt.dialog).month = epochMonth;
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(megAdapt, 15), 100);
                } else Toast.makeText((Context) megAdapt.host, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}

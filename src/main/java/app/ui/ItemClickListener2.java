/*
 * Handles a row click for several list adapters and picks its work by the action number the
 * adapter passed at bind time. Each case casts owner back to the adapter class that uses that
 * action and reads the item at position. It then either copies the pick into a screen's draft and
 * input field, or stores a year or month on a PeriodFilterFragment. The follow-up work, such as
 * dismissing a dialog or dispatching a task, is posted to the main looper, mostly with a 100 or
 * 150 ms delay, so it runs after this handler returns. Any action without its own case, such as 9
 * from ItemAdapter, runs the budget default.
 */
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

public final class ItemClickListener2 implements View.OnClickListener {

    /**
     * ID or index of the switch-case selector.
     */
    public final int action;

    /**
     * Adapter position of the clicked item.
     */
    public final int position;

    /**
     * Its concrete class must match the action. ItemAdapter goes with 0 and the default,
     * DialogListAdapter with 1 and 2, SelectionAdapter with 3 and 4, and RecordAdapter with 7 and
     * 8. A mismatch throws ClassCastException in onClick.
     */
    public final RecyclerView.Adapter owner;

    /**
     * position is fixed when the row binds. It must still index the owner's items list when the
     * click arrives, or get(position) throws.
     */
    public ItemClickListener2(RecyclerView.Adapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {

        // The switch is on action, not on the adapter's viewType; each adapter maps its viewType
        // to an action when it binds the row.
        switch (action) {
            case 0: { // From ItemAdapter (currency list)
                ItemAdapter currencyAdapter = (ItemAdapter) owner;
                // The currency code, not the display name, is what gets passed on.
                String code = ((CurrencyItem) currencyAdapter.items.get(position)).code;
                CurrencyLoader currencyLoader = (CurrencyLoader) currencyAdapter.contextOrLoader;

                // Posted with no delay, so BackgroundTaskRunnable runs on the main thread after
                // this click returns, with the loader, the chosen code and the adapter's dialog.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new BackgroundTaskRunnable(currencyLoader, code, (Dialog) currencyAdapter.hostOrDialog, 1));
            }
            break;
            case 1: // From DialogListAdapter...
                DialogListAdapter dlgAdapter = (DialogListAdapter) owner;
                // The DialogListAdapter with viewType 0 binds action 1, so callback here must be
                // an AddTransactionActivity.
                AddTransactionActivity addActivity = (AddTransactionActivity) dlgAdapter.callback;

                // isFromAccount is checked before isToAccount, so if both are set the pick goes to
                // the from sub-account. With neither set, it goes to the sub-account.
                if (dlgAdapter.isFromAccount) {
                    // Name and id go into the draft and the name also into the visible input;
                    // setError(null) then clears any earlier validation error on that field.
                    addActivity.draft.fromSubAccountName = ((SelectableItem) dlgAdapter.items.get(position)).name;
                    addActivity.draft.transferFromAccountSubId = ((SelectableItem) dlgAdapter.items.get(position)).id;
                    addActivity.binding.fromSubAccountInput.setText(((SelectableItem) dlgAdapter.items.get(position)).name);
                    addActivity.binding.fromSubAccountInput.setError(null);
                    // Dismissal runs 150 ms later through SubAccountPickedOnAddRunnable. Step 0 is
                    // the from-account path; when autoClose is set, it reopens the account dialog
                    // through worker cast to TransactionPicker. Steps 1 and 2 only dismiss.
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 0), 150);
                } else if (dlgAdapter.isToAccount) {
                    addActivity.draft.toSubAccountName = ((SelectableItem) dlgAdapter.items.get(position)).name;
                    addActivity.draft.transferToAccountSubId = ((SelectableItem) dlgAdapter.items.get(position)).id;
                    addActivity.binding.toSubAccountInput.setText(((SelectableItem) dlgAdapter.items.get(position)).name);
                    addActivity.binding.toSubAccountInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 1), 150);
                } else {
                    addActivity.draft.subAccountName = ((SelectableItem) dlgAdapter.items.get(position)).name;
                    addActivity.draft.subAccountId = ((SelectableItem) dlgAdapter.items.get(position)).id;
                    addActivity.binding.subAccountInput.setText(((SelectableItem) dlgAdapter.items.get(position)).name);
                    addActivity.binding.subAccountInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnAddRunnable(dlgAdapter, 2), 150);
                }
                break;
            case 2: // From DialogListAdapter...
                DialogListAdapter dlgAdapter2 = (DialogListAdapter) owner;
                // A DialogListAdapter with a nonzero viewType binds action 2, so callback must be
                // a ViewTransactionActivity.
                ViewTransactionActivity viewActivity = (ViewTransactionActivity) dlgAdapter2.callback;

                // Same routing as action 1, but for the view screen. Every branch also sets changed
                // before copying the pick.
                if (dlgAdapter2.isFromAccount) {
                    viewActivity.draft.changed = true;
                    viewActivity.draft.fromSubAccountName = ((SelectableItem) dlgAdapter2.items.get(position)).name;
                    viewActivity.draft.transferFromAccountSubId = ((SelectableItem) dlgAdapter2.items.get(position)).id;
                    viewActivity.binding.fromSubAccountInput.setText(((SelectableItem) dlgAdapter2.items.get(position)).name);
                    viewActivity.binding.fromSubAccountInput.setError(null);
                    // SubAccountPickedOnViewRunnable uses the same step numbers; its step 0 casts
                    // worker to TransactionEditTask when autoClose is set.
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 0), 150);
                } else if (dlgAdapter2.isToAccount) {
                    viewActivity.draft.changed = true;
                    viewActivity.draft.toSubAccountName = ((SelectableItem) dlgAdapter2.items.get(position)).name;
                    viewActivity.draft.transferToAccountSubId = ((SelectableItem) dlgAdapter2.items.get(position)).id;
                    viewActivity.binding.toSubAccountInput.setText(((SelectableItem) dlgAdapter2.items.get(position)).name);
                    viewActivity.binding.toSubAccountInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 1), 150);
                } else {
                    viewActivity.draft.changed = true;
                    viewActivity.draft.subAccountName = ((SelectableItem) dlgAdapter2.items.get(position)).name;
                    viewActivity.draft.subAccountId = ((SelectableItem) dlgAdapter2.items.get(position)).id;
                    viewActivity.binding.subAccountInput.setText(((SelectableItem) dlgAdapter2.items.get(position)).name);
                    viewActivity.binding.subAccountInput.setError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new SubAccountPickedOnViewRunnable(dlgAdapter2, 2), 150);
                }
                break;
            case 3: // From SelectionAdapter...
                SelectionAdapter selAdapter = (SelectionAdapter) owner;
                // A SelectionAdapter with viewType 0 binds action 3, so callback must be an
                // AddTransactionActivity.
                AddTransactionActivity addActivityForSubCategory = (AddTransactionActivity) selAdapter.callback;
                addActivityForSubCategory.draft.subCategoryName = ((ChoiceItem) selAdapter.items.get(position)).name;
                addActivityForSubCategory.draft.subCategoryId = ((ChoiceItem) selAdapter.items.get(position)).id;
                addActivityForSubCategory.binding.subCategoryInput.setText(((ChoiceItem) selAdapter.items.get(position)).name);
                addActivityForSubCategory.binding.subCategoryInput.setError(null);
                // The sub-category name and id are stored before the task is posted, so the task runs with
                // the new values already in place.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(selAdapter, 12), 150);
                break;

            case 4: // From SelectionAdapter...
                SelectionAdapter selAdapter2 = (SelectionAdapter) owner;
                ViewTransactionActivity viewActivityForSubCategory = (ViewTransactionActivity) selAdapter2.callback;
                // Only this view-screen variant marks the draft changed; action 3 leaves that flag
                // alone.
                viewActivityForSubCategory.draft.changed = true;
                viewActivityForSubCategory.draft.subCategoryName = ((ChoiceItem) selAdapter2.items.get(position)).name;
                viewActivityForSubCategory.draft.subCategoryId = ((ChoiceItem) selAdapter2.items.get(position)).id;
                viewActivityForSubCategory.binding.subCategoryInput.setText(((ChoiceItem) selAdapter2.items.get(position)).name);
                viewActivityForSubCategory.binding.subCategoryInput.setError(null);
                // Same steps as action 3, but the DispatchTask gets code 13 instead of 12.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(selAdapter2, 13), 150);
                break;

            case 7: // From RecordAdapter
                RecordAdapter yearRowsAdapter = (RecordAdapter) owner;
                // A year row's period is used directly as the year, unlike the default case, which
                // parses it as yyMM.
                int year = ((HeaderViewModel) yearRowsAdapter.items.get(position)).period;
                ((PeriodFilterFragment) yearRowsAdapter.owner).year = year;
                // The fragment's year is assigned before the task is queued, so the task sees the
                // new value 100 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(yearRowsAdapter, 14), 100);
                break;

            case 8: // From RecordAdapter
                RecordAdapter recordRowsAdapter = (RecordAdapter) owner;
                // Nothing is stored here; the clicked position goes straight to DelayedAction with
                // code 5 after 100 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(recordRowsAdapter, position, 5), 100);
                break;

            default://budget
            {
                // Reached by ItemAdapter's budget rows, which bind action 9, and by any other
                // action that has no case above. hostOrDialog must then be a PeriodFilterFragment
                // and contextOrLoader a Context.
                ItemAdapter monthRowsAdapter = (ItemAdapter) owner;
                // The period's digits are read as two-digit year then month. For example, 2403
                // becomes "2403", parsed with month 03, so month is 3.
                String periodDigits = String.valueOf(((HeaderViewModel) monthRowsAdapter.items.get(position)).period);
                //parse the date as yyMM
                Date periodDate;
                // month stays 0 if parsing throws, and that selects the toast below.
                int month = 0;
                try {
                    // SimpleDateFormat is lenient by default, so "2413" parses as month 13 of
                    // 2024, rolling over to January 2025, and the next line yields 1, not 13.
                    periodDate = new SimpleDateFormat("yyMM", Locale.getDefault()).parse(periodDigits);
                    // Formatting the date back with MM and parsing that string reduces it to a
                    // month number from 1 to 12.
                    month = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(periodDate));
                } catch (ParseException ignored) {
                }

                // A successful parse never gives month 0, so this test separates success from the
                // caught ParseException.
                if (month != 0) {
                    ((PeriodFilterFragment) monthRowsAdapter.hostOrDialog).month = month;
                    // The month is stored on the fragment before DispatchTask with code 15 is
                    // queued, so the task reads the new month.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(monthRowsAdapter, 15), 100);
                } else Toast.makeText((Context) monthRowsAdapter.contextOrLoader, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}

/*
 * Turns a tap on a list row into the matching change of app state. Each adapter builds one
 * listener per bound row, storing the row's position, its resolved icon resId and an action code;
 * onClick switches on that code, casts the adapter, reads items.get(position) at click time and
 * then writes the pick into the host activity's draft and form views, opens a budget summary
 * dialog, edits a picker's item in place, or hands off to a task. Handed-off work is posted to the
 * main looper: 150 ms later for picks and budget icon taps, 100 ms after a report tap's animation
 * starts, and with no delay when a picker adds a new item.
 */
package app.ui;

import money.manager.budget.flivion.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.account.AccountDialogTask;
import app.account.DataLoader;
import app.callbacks.DatabaseUpdateClickListener;
import app.callbacks.UiRunnable;
import app.model.Account;
import app.model.SubItem;
import app.model.CategoryItem;
import app.picker.PickerAdapter;
import app.reports.AccountReportAdapter;
import app.reports.CategoryReportAdapter;
import app.tasks.DelayedAction;
import budget.ui.list.BudgetSummaryAdapter;
import budget.ui.list.DialogItemClickListener;
import budget.ui.list.ItemClickAction;
import androidx.recyclerview.widget.RecyclerView;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Click handler shared by several lists. The adapter is held as the common base type, and each
 * action code casts it to one concrete adapter. The pairs are: 0–1 AccountPickerAdapter, 2–3
 * IconPickerAdapter, 4 and 7 budget.ui.list.IconPickerAdapter, 5–6 BudgetSummaryAdapter, 8–9 PickerAdapter, 10
 * AccountReportAdapter, and any other code CategoryReportAdapter. A mismatched pair fails with
 * ClassCastException on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at bind time by the adapter: AccountPickerAdapter passes 0 or 1 and IconPickerAdapter
     * 2 or 3, according to their variant.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    /**
     * Index into the adapter's items, read again at every click, so the pick is whatever sits at
     * that index when tapped.
     */
    public final int position;
    /**
     * Drawable id already resolved from the adapter's icon array; the pick actions copy it to the
     * draft's icon field and the form's icon view, and the summary dialogs show it.
     */
    public final int resId;

    /**
     * Stores the four values only; every cast and lookup waits until onClick, so a wrong adapter
     * or code shows up only on a tap.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int position, int resId, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.resId = resId;
    }


    /**
     * Runs on the main thread as a view click callback, which is why views are written directly
     * and the Handler posts target the same looper.
     */
    @Override
    public void onClick(View view) {
        // Codes 0 to 3 write a pick into a transaction draft, 4 and 7 defer to ItemClickAction, 5
        // and 6 open a summary dialog, 8 and 9 set a picker item's icon, and 10 and the default
        // animate and then defer.
        switch (action) {
            case 0: {
                // Action 0 comes from AccountPickerAdapter variant 0, whose activity must be an
                // AddTransactionActivity. The amount is copied before the branch, so every path
                // gets it.
                AccountPickerAdapter accountAdapter = (AccountPickerAdapter) adapter;
                ((AddTransactionActivity) accountAdapter.activity).draft.accountBudget = accountAdapter.items.get(position).monthlyBudget;
                // The from flag is tested before the to flag, so if both are set the from
                // fields win. With neither set, the pick goes to the account fields. Each branch
                // also clears its sub-item text, so no earlier sub choice stays shown under the
                // new parent.
                if (accountAdapter.isFromAccount) {
                    ((AddTransactionActivity) accountAdapter.activity).draft.fromAccountName = accountAdapter.items.get(position).name;
                    ((AddTransactionActivity) accountAdapter.activity).draft.fromAccountIcon = resId;
                    ((AddTransactionActivity) accountAdapter.activity).draft.transferFromAccountId = accountAdapter.items.get(position).id;
                    ((AddTransactionActivity) accountAdapter.activity).draft.fromAccount = position;
                    ((AddTransactionActivity) accountAdapter.activity).binding.fromAccountInput.setText(accountAdapter.items.get(position).name);
                    ((AddTransactionActivity) accountAdapter.activity).binding.fromAccountIcon.setImageResource(resId);
                    ((AddTransactionActivity) accountAdapter.activity).binding.fromAccountInput.setError(null);
                    ((AddTransactionActivity) accountAdapter.activity).binding.fromSubAccountInput.setText("");
                    ((AddTransactionActivity) accountAdapter.activity).draft.transferFromAccountSubId = 9999;
                    // All fields and views above are written before this post. The runnable
                    // dismisses the dialog and opens the sub-item dialog 150 ms later on the main
                    // thread, so it sees the new selection. Mode 0 is the from path.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnAddRunnable(accountAdapter, position, 0), 150);
                } else if (accountAdapter.isToAccount) {
                    ((AddTransactionActivity) accountAdapter.activity).draft.toAccountName = accountAdapter.items.get(position).name;
                    ((AddTransactionActivity) accountAdapter.activity).draft.toAccountIcon = resId;
                    ((AddTransactionActivity) accountAdapter.activity).draft.transferToAccountId = accountAdapter.items.get(position).id;
                    ((AddTransactionActivity) accountAdapter.activity).draft.toAccount = position;
                    ((AddTransactionActivity) accountAdapter.activity).binding.toAccountInput.setText(accountAdapter.items.get(position).name);
                    ((AddTransactionActivity) accountAdapter.activity).binding.toAccountIcon.setImageResource(resId);
                    ((AddTransactionActivity) accountAdapter.activity).binding.toAccountInput.setError(null);
                    ((AddTransactionActivity) accountAdapter.activity).binding.toSubAccountInput.setText("");
                    ((AddTransactionActivity) accountAdapter.activity).draft.transferToAccountSubId = 9999;
                    // Same sequence for the to path. Mode 1 makes the runnable pass false,
                    // true.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnAddRunnable(accountAdapter, position, 1), 150);
                } else {
                    ((AddTransactionActivity) accountAdapter.activity).draft.accountName = accountAdapter.items.get(position).name;
                    ((AddTransactionActivity) accountAdapter.activity).draft.accountIcon = resId;
                    ((AddTransactionActivity) accountAdapter.activity).draft.accountId = accountAdapter.items.get(position).id;
                    ((AddTransactionActivity) accountAdapter.activity).draft.accountIndex = position;
                    ((AddTransactionActivity) accountAdapter.activity).binding.accountText.setText(accountAdapter.items.get(position).name);
                    ((AddTransactionActivity) accountAdapter.activity).binding.accountIcon.setImageResource(resId);
                    ((AddTransactionActivity) accountAdapter.activity).binding.accountText.setError(null);
                    ((AddTransactionActivity) accountAdapter.activity).binding.subAccountInput.setText("");
                    ((AddTransactionActivity) accountAdapter.activity).draft.subAccountId = 9999;
                    // Mode 2 reaches the runnable's default branch, which passes false for both
                    // flags.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnAddRunnable(accountAdapter, position, 2), 150);
                }
                // Each case returns, so no case falls through into the next.
                return;
            }
            // Action 1 comes from AccountPickerAdapter with a non-zero variant.
            case 1: {
                // Action 1 mirrors action 0 for ViewTransactionActivity and its draft. It also
                // sets changed to true in every branch, which action 0 never does.
                AccountPickerAdapter accountAdapter = (AccountPickerAdapter) adapter;
                // Unlike action 0, no budget value is copied into the draft here.
                if (accountAdapter.isFromAccount) {
                    ((ViewTransactionActivity) accountAdapter.activity).draft.changed = true;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.fromAccountName = accountAdapter.items.get(position).name;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.fromAccountIcon = resId;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.transferFromAccountId = accountAdapter.items.get(position).id;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.fromAccount = position;
                    ((ViewTransactionActivity) accountAdapter.activity).binding.fromAccountInput.setText(accountAdapter.items.get(position).name);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.fromAccountIcon.setImageResource(resId);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.fromAccountInput.setError(null);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.fromSubAccountInput.setText("");
                    ((ViewTransactionActivity) accountAdapter.activity).draft.transferFromAccountSubId = 9999;
                    // AccountPickedOnViewRunnable hands off to a TransactionEditTask instead of a
                    // TransactionPicker. The mode values match those of action 0.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnViewRunnable(accountAdapter, position, 0), 150);
                } else if (accountAdapter.isToAccount) {
                    ((ViewTransactionActivity) accountAdapter.activity).draft.changed = true;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.toAccountName = accountAdapter.items.get(position).name;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.toAccountIcon = resId;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.transferToAccountId = accountAdapter.items.get(position).id;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.toAccount = position;
                    ((ViewTransactionActivity) accountAdapter.activity).binding.toAccountInput.setText(accountAdapter.items.get(position).name);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.toAccountIcon.setImageResource(resId);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.toAccountInput.setError(null);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.toSubAccountInput.setText("");
                    ((ViewTransactionActivity) accountAdapter.activity).draft.transferToAccountSubId = 9999;
                    // Mode 1 asks the edit task for the to-account sub-item dialog, with flags
                    // false, true.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnViewRunnable(accountAdapter, position, 1), 150);
                } else {
                    ((ViewTransactionActivity) accountAdapter.activity).draft.changed = true;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.accountName = accountAdapter.items.get(position).name;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.accountIcon = resId;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.accountId = accountAdapter.items.get(position).id;
                    ((ViewTransactionActivity) accountAdapter.activity).draft.accountIndex = position;
                    ((ViewTransactionActivity) accountAdapter.activity).binding.accountInput.setText(accountAdapter.items.get(position).name);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.accountIcon.setImageResource(resId);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.accountInput.setError(null);
                    ((ViewTransactionActivity) accountAdapter.activity).binding.subAccountInput.setText("");
                    ((ViewTransactionActivity) accountAdapter.activity).draft.subAccountId = 9999;
                    // Mode 2 hits the default of AccountPickedOnViewRunnable, so both flags go out
                    // false.
                    new Handler(Looper.getMainLooper()).postDelayed(new AccountPickedOnViewRunnable(accountAdapter, position, 2), 150);
                }
                return;
            }
            // IconPickerAdapter variant 0 creates action 2 listeners, and that variant's
            // constructor takes an AddTransactionActivity, so the activity casts below hold for
            // them.
            case 2: {
                IconPickerAdapter iconPickerAdapter = (IconPickerAdapter) adapter;
                ((AddTransactionActivity) iconPickerAdapter.activity).draft.categoryName = iconPickerAdapter.items.get(position).name;
                ((AddTransactionActivity) iconPickerAdapter.activity).draft.categoryIcon = resId;
                ((AddTransactionActivity) iconPickerAdapter.activity).draft.categoryId = iconPickerAdapter.items.get(position).id;
                ((AddTransactionActivity) iconPickerAdapter.activity).draft.categoryIndex = position;
                ((AddTransactionActivity) iconPickerAdapter.activity).binding.categoryText.setText(iconPickerAdapter.items.get(position).name);
                ((AddTransactionActivity) iconPickerAdapter.activity).binding.categoryIcon.setImageResource(resId);
                ((AddTransactionActivity) iconPickerAdapter.activity).binding.categoryText.setError(null);
                ((AddTransactionActivity) iconPickerAdapter.activity).draft.subCategoryId = 9999;
                ((AddTransactionActivity) iconPickerAdapter.activity).binding.subCategoryInput.setText("");
                // categoryBudget is copied only when showColor is set. Otherwise the value already in
                // draft stays.
                if (iconPickerAdapter.showColor) {
                    ((AddTransactionActivity) iconPickerAdapter.activity).draft.categoryBudget = iconPickerAdapter.items.get(position).monthlyBudget;
                }
                // DelayedAction gets the adapter, position and mode 1 after 150 ms, by which time
                // the category fields and the reset sub-category are already in draft.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(iconPickerAdapter, position, 1), 150);
                return;
            }
            // IconPickerAdapter variant 1 creates these listeners, and its constructor takes a
            // ViewTransactionActivity, which the casts below rely on.
            case 3: {
                // Action 3 is the ViewTransactionActivity counterpart. It sets changed and never
                // copies categoryBudget, whatever showColor holds.
                IconPickerAdapter iconPickerAdapter = (IconPickerAdapter) adapter;
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.changed = true;
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.categoryName = iconPickerAdapter.items.get(position).name;
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.categoryIcon = resId;
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.categoryId = iconPickerAdapter.items.get(position).id;
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.categoryIndex = position;
                ((ViewTransactionActivity) iconPickerAdapter.activity).binding.categoryInput.setText(iconPickerAdapter.items.get(position).name);
                ((ViewTransactionActivity) iconPickerAdapter.activity).binding.categoryIcon.setImageResource(resId);
                ((ViewTransactionActivity) iconPickerAdapter.activity).binding.categoryInput.setError(null);
                ((ViewTransactionActivity) iconPickerAdapter.activity).draft.subCategoryId = 9999;
                ((ViewTransactionActivity) iconPickerAdapter.activity).binding.subCategoryInput.setText("");
                // The only difference from action 2's post is mode 2 instead of 1.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(iconPickerAdapter, position, 2), 150);
                return;
            }
            // Action 4 changes nothing itself; it forwards adapter, position and resId to
            // ItemClickAction with mode 0 after the same 150 ms delay as the pick actions.
            case 4: {
                budget.ui.list.IconPickerAdapter budgetIconAdapter = (budget.ui.list.IconPickerAdapter) adapter;
                new Handler(Looper.getMainLooper()).postDelayed(new ItemClickAction(budgetIconAdapter, position, resId, 0), 150);
                return;
            }
            // A new Dialog is built on every tap from the adapter's context, for the SubItem at
            // this position; the casts below fail if the list holds any other type there.
            case 5: {
                BudgetSummaryAdapter summaryAdapter = (BudgetSummaryAdapter) adapter;
                Dialog summaryDialog = new Dialog(summaryAdapter.context);
                summaryDialog.setContentView(2131558485);
                // getWindow is called only after setContentView; the window spans the full width,
                // wraps its height and gets a transparent background, so only the inflated layout
                // is painted.
                summaryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                summaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                summaryDialog.setCancelable(true);
                // Each findViewById here must hit a view in this layout; a missing id returns null
                // and the set calls below throw NullPointerException.
                ImageView icon = summaryDialog.findViewById(2131362142);
                TextView title = summaryDialog.findViewById(2131362267);
                TextView budgetSummary = summaryDialog.findViewById(2131362189);
                TextView expenseSummary = summaryDialog.findViewById(2131362522);
                TextView amountSummary = summaryDialog.findViewById(2131362181);
                ProgressBar progressBar = summaryDialog.findViewById(2131362345);
                icon.setImageResource(resId);
                // Max is the rounded total and progress the rounded spent; when spent exceeds
                // total the bar shows full, since ProgressBar clamps progress to max.
                progressBar.setMax(BudgetSummaryAdapter.toRoundedInt(((SubItem) summaryAdapter.items.get(position)).total));
                progressBar.setProgress(BudgetSummaryAdapter.toRoundedInt(((SubItem) summaryAdapter.items.get(position)).spent));
                title.setText(((SubItem) summaryAdapter.items.get(position)).name);
                // The remaining amount is total minus spent before formatting, so overspending
                // gives a negative value: total 500.0 and spent 650.0 pass -150.0.
                amountSummary.setText(BudgetSummaryAdapter.formatAmount(((SubItem) summaryAdapter.items.get(position)).total - ((SubItem) summaryAdapter.items.get(position)).spent, false));
                // Only the spent line passes true as formatAmount's second argument.
                expenseSummary.setText(BudgetSummaryAdapter.formatAmount(((SubItem) summaryAdapter.items.get(position)).spent, true));
                budgetSummary.setText(BudgetSummaryAdapter.formatAmount(((SubItem) summaryAdapter.items.get(position)).total, false));
                // The detail button gets mode 0 and the other button a DatabaseUpdateClickListener
                // with mode 1; both listeners hold the dialog along with the adapter and position.
                DialogItemClickListener detailClickListener = new DialogItemClickListener(summaryAdapter, summaryDialog, position, resId, 0);
                summaryDialog.findViewById(2131362079).setOnClickListener(detailClickListener);
                DatabaseUpdateClickListener deleteClickListener = new DatabaseUpdateClickListener(summaryAdapter, position, 1, summaryDialog);
                summaryDialog.findViewById(2131362358).setOnClickListener(deleteClickListener);
                // Shown last, after every text, icon and listener is set.
                summaryDialog.show();
                return;
            }
            // Same dialog as action 5 but with a different layout, toRoundedValue and
            // formatAmountAlt in place of toRoundedInt and formatAmount, and modes 1 and 2 for the
            // two button listeners.
            case 6: {
                BudgetSummaryAdapter summaryAdapter = (BudgetSummaryAdapter) adapter;
                Dialog summaryDialog = new Dialog(summaryAdapter.context);
                summaryDialog.setContentView(2131558486);
                summaryDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                summaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                summaryDialog.setCancelable(true);
                // The view ids are the same as action 5's, so this layout must carry every one of
                // them too.
                ImageView icon = summaryDialog.findViewById(2131362142);
                TextView title = summaryDialog.findViewById(2131362267);
                TextView budgetSummary = summaryDialog.findViewById(2131362189);
                TextView expenseSummary = summaryDialog.findViewById(2131362522);
                TextView amountSummary = summaryDialog.findViewById(2131362181);
                ProgressBar progressBar = summaryDialog.findViewById(2131362345);
                icon.setImageResource(resId);
                progressBar.setMax(BudgetSummaryAdapter.toRoundedValue(((SubItem) summaryAdapter.items.get(position)).total));
                progressBar.setProgress(BudgetSummaryAdapter.toRoundedValue(((SubItem) summaryAdapter.items.get(position)).spent));
                title.setText(((SubItem) summaryAdapter.items.get(position)).name);
                // Remaining is again total minus spent, and may go negative.
                amountSummary.setText(BudgetSummaryAdapter.formatAmountAlt(((SubItem) summaryAdapter.items.get(position)).total - ((SubItem) summaryAdapter.items.get(position)).spent, false));
                expenseSummary.setText(BudgetSummaryAdapter.formatAmountAlt(((SubItem) summaryAdapter.items.get(position)).spent, true));
                budgetSummary.setText(BudgetSummaryAdapter.formatAmountAlt(((SubItem) summaryAdapter.items.get(position)).total, false));
                DialogItemClickListener detailClickListener = new DialogItemClickListener(summaryAdapter, summaryDialog, position, resId, 1);
                summaryDialog.findViewById(2131362079).setOnClickListener(detailClickListener);
                DatabaseUpdateClickListener deleteClickListener = new DatabaseUpdateClickListener(summaryAdapter, position, 2, summaryDialog);
                summaryDialog.findViewById(2131362358).setOnClickListener(deleteClickListener);
                summaryDialog.show();
                return;
            }
            // Like action 4, but with ItemClickAction mode 1.
            case 7: {
                budget.ui.list.IconPickerAdapter budgetIconAdapter = (budget.ui.list.IconPickerAdapter) adapter;
                new Handler(Looper.getMainLooper()).postDelayed(new ItemClickAction(budgetIconAdapter, position, resId, 1), 150);
                return;
            }
            // The picker's item is edited in place; the tapped row's position becomes its
            // iconPosition, which the list adapters above later feed to iconArray.getResourceId.
            case 8: {
                PickerAdapter pickerAdapter = (PickerAdapter) adapter;
                CategoryItem categoryItem = (CategoryItem) pickerAdapter.item;
                // When editing, only the stored icon index and the visible icon change. When
                // adding, the new item gets fixed defaults, profileId 999 and zero budgets, plus the
                // current category type, and is then handed on without delay.
                if (!pickerAdapter.isAddCategory) {
                    categoryItem.iconPosition = position;
                    // Only edit mode sets the picker's icon view to the new drawable; add mode
                    // passes resId on to UiRunnable instead.
                    pickerAdapter.icon.setImageResource(resId);
                    pickerAdapter.dialog.dismiss();
                } else {
                    categoryItem.iconPosition = position;
                    // The dialog is dismissed before the item is filled and posted.
                    pickerAdapter.dialog.dismiss();
                    // Only in add mode must the callback be a DataLoader whose target is an
                    // EditCategoryActivity.
                    DataLoader loader = pickerAdapter.callback;
                    // These writes replace whatever profileId, budgets and type the item held
                    // before the tap.
                    categoryItem.profileId = 999;
                    categoryItem.dailyBudget = 0.0;
                    categoryItem.monthlyBudget = 0.0;
                    // The category type is read from the activity now, so the item carries the
                    // type current at the moment of the tap.
                    categoryItem.type = ((EditCategoryActivity) loader.target).type;
                    // post without a delay queues UiRunnable mode 1 behind work already waiting on
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new UiRunnable(loader, resId, 1, categoryItem));
                }
                return;
            }
            // Action 9 casts the picker's item to Account; unlike action 8 it sets no type field.
            case 9: {
                PickerAdapter pickerAdapter = (PickerAdapter) adapter;
                Account account = (Account) pickerAdapter.item;
                // Same as action 8 for an Account. Add mode sets profileId 999, zeroes both budgets
                // and posts an AccountDialogTask with mode 0.
                if (!pickerAdapter.isAddCategory) {
                    account.iconPosition = position;
                    pickerAdapter.icon.setImageResource(resId);
                    pickerAdapter.dialog.dismiss();
                } else {
                    account.iconPosition = position;
                    pickerAdapter.dialog.dismiss();
                    DataLoader loader = pickerAdapter.callback;
                    // These defaults overwrite any profileId and budgets the Account held before
                    // the tap.
                    account.profileId = 999;
                    account.dailyBudget = 0.0;
                    account.monthlyBudget = 0.0;
                    new Handler(Looper.getMainLooper()).post(new AccountDialogTask(loader, resId, account, 0));
                }
                return;
            }
            // The tapped row view starts the button animation first; the action follows after 100
            // ms, a shorter wait than the 150 ms of the pick actions.
            case 10: {
                AccountReportAdapter reportAdapter = (AccountReportAdapter) adapter;
                // The animation is loaded anew on each tap using the report adapter's context.
                view.startAnimation(AnimationUtils.loadAnimation(reportAdapter.context, R.anim.button_animation));
                // ItemClickAction mode 2 receives the report adapter, position and resId.
                new Handler(Looper.getMainLooper()).postDelayed(new ItemClickAction(reportAdapter, position, resId, 2), 100);
                return;
            }
            // Any code not listed above, negative ones included, ends here and casts to
            // CategoryReportAdapter.
            default: {
                CategoryReportAdapter reportAdapter = (CategoryReportAdapter) adapter;
                view.startAnimation(AnimationUtils.loadAnimation(reportAdapter.context, R.anim.button_animation));
                // Mode 3 is the category counterpart of action 10's mode 2.
                new Handler(Looper.getMainLooper()).postDelayed(new ItemClickAction(reportAdapter, position, resId, 3), 100);
                return;
            }
        }
    }
}

/*
 * Carries out one view-transaction screen command chosen by action. 0 closes the screen, 1 opens a
 * calculator seeded with the draft amount, 2 gates image attachment behind a subscription, sign-in
 * and storage permission, and 3 asks for delete confirmation. Any other value deletes the
 * transaction. The delete path removes the record by its id and its day, month and year codes,
 * sets four static MainActivity flags, and posts a TransactionUiUpdater to the main looper.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.maltaisn.calcdialog.CalcDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.account.TransactionEditTask;
import app.account.TransactionUiUpdater;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class ViewTransactionTask implements Runnable {
    public final ViewTransactionActivity activity;
    public final int action;

    public ViewTransactionTask(ViewTransactionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        ViewTransactionActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                int i = ViewTransactionActivity.NO_ID;
                activity.getClass();
                // Calculator dialog opened with the current amount
                CalcDialog calcFrag = new CalcDialog();
                // BigDecimal.valueOf goes through Double.toString, so an amount of 12.5 shows as
                // 12.5 rather than its full binary expansion.
                calcFrag.getSettings().setInitialValue(BigDecimal.valueOf(activity.draft.amount));
                calcFrag.getSettings().setExpressionShown(true);
                calcFrag.show(activity.getSupportFragmentManager(), "");
                break;
            case 2:
                int j = ViewTransactionActivity.NO_ID;
                activity.getClass();
                // Users with neither a lifetime purchase nor a subscription are sent to
                // BuyPremiumActivity, and this screen closes.
                if (!MainActivity.lifetimeSubscription && !MainActivity.subscribed) {
                    activity.startActivity(new Intent(activity.activity, BuyPremiumActivity.class));
                    activity.finish();
                } else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    // A result other than 0 (PERMISSION_GRANTED) requests the permission with
                    // request code 100, which comes back with the permission result. pickImage
                    // runs only when the permission is already granted.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
                    } else {
                        activity.pickImage();
                    }
                } else {
                    Toast.makeText(activity.activity, "You need to sign up before adding images. Because all your images are saved in our cloud", 0).show();
                }
                break;
            case 3:
                int k = ViewTransactionActivity.NO_ID;
                activity.getClass();
                // Delete confirms through LogoutDialogClickListener with code 1; Cancel uses
                // DismissDialogClickListener.
                new AlertDialog.Builder(activity.activity).setTitle("Do you want to delete this transaction?").setPositiveButton("Delete", new LogoutDialogClickListener(activity, 1)).setNegativeButton("Cancel", new DismissDialogClickListener(1)).show();
                break;
            default:
                TransactionEditTask presenter = activity.presenter;
                long transactionId = activity.transactionId;
                presenter.getClass();
                // SimpleDateFormat.format accepts a Number as epoch milliseconds, so the id is
                // read as a timestamp in the default time zone. Each code is then parsed as an
                // int, so a leading zero in the yy digits is dropped.
                int dayCode = Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(transactionId));
                String currencySymbol = MainActivity.currencySymbol;
                int monthCode = Integer.parseInt(new SimpleDateFormat("yyMM", Locale.getDefault()).format(transactionId));
                int yearCode = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(transactionId));
                presenter.database.deleteTransaction(transactionId, dayCode, monthCode, yearCode, 999);
                // These flags are set only after deleteTransaction returns, and the UI updater is
                // posted after them.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                MainActivity.refreshAccounts = true;
                (new Handler(Looper.getMainLooper())).post(new TransactionUiUpdater(presenter, 3));
            }

    }

}

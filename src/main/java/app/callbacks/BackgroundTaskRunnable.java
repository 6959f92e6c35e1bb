/*
 * A Runnable that carries three untyped arguments and, by actionType, casts them and runs one job.
 * Code 0 writes the PDF report through the DetailController into a Uri and turns checked write
 * errors into ExportResultTask with code 1. Code 1 applies a chosen currency symbol: it stores the
 * symbol in a static MainActivity field and in the "UserData" preferences, updates the label,
 * raises three MainActivity flags, closes the dialog and interrupts the loader. The remaining
 * codes only forward their arguments to static Firestore client and queue methods.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.lowagie.text.DocumentException;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import app.account.CurrencyLoader;
import app.account.DetailController;
import app.account.ExportResultTask;
import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.MainActivity;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): codes 0, 1 and 3 to 7 are matched, and any other value, 2
     * included, reaches the last branch, so the arguments must fit that branch's casts.
     */
    public final int actionType;
    public final Object argOne;
    public final Object argTwo;
    public final Object argThree;

    public BackgroundTaskRunnable(Object argOne, Object argTwo, Object argThree, int actionType) {
        this.actionType = actionType;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argThree = argThree;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                // argOne is the ExportActivity, argTwo the DetailController and argThree the chosen
                // Uri. The current range text is passed along to exportPdf.
                DetailController reportWorker = (DetailController) argTwo;
                Uri uri = (Uri) argThree;
                int defaultMode = ExportActivity.DEFAULT_MODE;
                ExportActivity activity = (ExportActivity) argOne;
                activity.getClass();
                try {
                    reportWorker.exportPdf(uri, activity.binding.headerText.getText().toString());
                    return;
                } catch (DocumentException e) {
                    // Checked write failures are shown to the user as a failed export.
                    new ExportResultTask(reportWorker, 1).run();
                    return;
                } catch (FileNotFoundException e) {
                    new ExportResultTask(reportWorker, 1).run();
                    return;
                }
            case 1:
                // In this branch, argOne is the CurrencyLoader, argTwo the new symbol text and
                // argThree the dialog to close.
                CurrencyLoader currencyFetcher = (CurrencyLoader) argOne;
                currencyFetcher.getClass();
                String symbol = (String) argTwo;
                // The static symbol is set first so readers of MainActivity.currencySymbol see the
                // new value at once; the "Currency" key in "UserData" keeps it stored.
                MainActivity.currencySymbol = symbol;
                SharedPreferences.Editor edit = currencyFetcher.context.getSharedPreferences("UserData", 0).edit();
                edit.putString("Currency", symbol);
                currencyFetcher.binding.labelFirst.setText("Change Currency (" + symbol + ")");
                edit.apply();
                // The three MainActivity flags are set right after apply(), which saves
                // asynchronously, so they do not wait for the preference write to reach disk.
                MainActivity.restoreCompleted = true;
                MainActivity.refreshIncome = true;
                MainActivity.refreshExpense = true;
                ((Dialog) argThree).dismiss();
                currencyFetcher.interrupt();
                return;
            case 3:
                // Cases 3 to 7 and the default only cast the three arguments in the order given
                // and hand them to the named static methods; a caller passing other types gets a
                // ClassCastException.
                Object obj = argTwo;
                AsyncEventListener.a((AsyncEventListener) argOne, obj, (FirebaseFirestoreException) argThree);
                return;
            case 4:
                BundleReader bundleReader = (BundleReader) argTwo;
                LoadBundleTask loadBundleTask = (LoadBundleTask) argThree;
                FirestoreClient.c((FirestoreClient) argOne, bundleReader, loadBundleTask);
                return;
            case 5:
                FirestoreClient.e((FirestoreClient) argOne, (List) argTwo, (TaskCompletionSource) argThree);
                return;
            case 6:
                String str2 = (String) argTwo;
                FirestoreClient.i((FirestoreClient) argOne, str2, (TaskCompletionSource) argThree);
                return;
            case 7:
                AsyncQueue.b((Runnable) argOne, (Throwable[]) argTwo, (Semaphore) argThree);
                return;
            default:
                AsyncQueue.c((Callable) argOne, (Executor) argTwo, (TaskCompletionSource) argThree);
                return;
        }
    }
}

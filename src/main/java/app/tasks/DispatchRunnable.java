/*
 * One Runnable class carries many small, unrelated actions, and an integer kind chooses which one
 * runs. Each instance holds a kind, a target object and an argument, all fixed at construction.
 * run() casts the target and argument to the types that kind expects and then performs the action.
 * The actions cover finishing a scheduled job, delivering a font, restoring a cloud backup,
 * applying premium purchases, exporting transactions to a spreadsheet, filling screens with
 * prepared adapters and titles, showing a date-format error, forwarding to library helpers,
 * chaining serial tasks and scheduling a profile write. The export and profile branches hand their
 * results back to the main looper.
 */
package app.tasks;

import app.callbacks.BackupFailureListener;
import app.callbacks.RestoreSuccessListener;
import app.callbacks.MultiSuccessListener;

import app.account.DetailController;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.MainActivity;

import app.settings.OverviewFragment;
import app.settings.PeriodFilterFragment;
import app.settings.SettingsFragment;
import app.ui.ItemAdapter;
import budget.ui.list.BudgetSummaryAdapter;
import app.listing.AccountAdapter;
import app.listing.CategoryAdapter;
import app.adapter.RecordAdapter;
import app.budget.storage.BudgetDatabase;
import app.account.CurrencyLoader;
import app.account.DataLoader;
import app.account.ExportResultTask;
import app.model.TransactionItem;
import textfield.DateTextWatcher;

/**
 * The object holds no state besides its three final fields, and run() only reads them.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 through 22 have their own cases, and every other value,
     * negatives included, falls to the default profile-writing branch.
     */
    public final int kind;
    /**
     * The object acted on, whose required type depends on kind: for example a BackupActivity for
     * 2, a DetailController for 4, 6 and 7, or a DataLoader for 9 through 13.
     */
    public final Object target;
    /**
     * Extra input for the action, also typed by kind: a Dialog for 2 and 5, a Purchase for 3, a
     * Uri for 4, a String pattern for 14 and a Context for the default branch.
     */
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every case casts target and argument without checking. An instance built with a mismatched
     * pair is accepted by the constructor and only fails with a ClassCastException when run()
     * executes.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Tells the scheduler service that the job is done. Passing false means no reschedule
            // is requested.
            case 0:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                BackupActivity backupActivity = (BackupActivity) target;
                // The result of getClass() is thrown away, but the call makes a null target throw
                // a NullPointerException here, before the dialog is dismissed.
                backupActivity.getClass();
                ((Dialog) argument).dismiss();
                // The toast appears before the download starts. Completion or failure is reported
                // later by the listeners attached below.
                Toast.makeText(backupActivity.activity, "Restoring...", Toast.LENGTH_SHORT).show();
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // The file name comes from the profile's last backup value. Formatting with ###0
                // drops grouping separators and any fraction, so 1234.0 becomes "1234" and the
                // path is DatabaseBackup/<uid>/1234.csv.
                String backupPath = "DatabaseBackup/" + uid + "/" + Integer.parseInt(new DecimalFormat("###0").format(MainActivity.userProfile.lastBackupDate)) + ".csv";
                StorageReference backupRef = FirebaseStorage.getInstance().getReference().child(backupPath);
                try {
                    // The download needs a local destination, so a temporary file is created
                    // first. If that fails, no network request is made and the user sees Task
                    // Failed.
                    File backupFile = File.createTempFile("Backup", "csv");
                    // The success listener is given the temporary file to read once the download
                    // finishes, and failures go to the failure listener. Each listener also gets
                    // the activity and an integer code.
                    backupRef.getFile(backupFile).addOnSuccessListener(new RestoreSuccessListener(backupActivity, backupFile, 0)).addOnFailureListener(new BackupFailureListener(backupActivity, 1));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(backupActivity.activity, "Task Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                int premiumState = BuyPremiumActivity.DEFAULT_STATE;
                BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) target;
                buyPremiumActivity.getClass();
                // Every product in the purchase is checked, so a purchase carrying both product
                // IDs runs both branches. Unknown IDs are ignored.
                for (int skuIndex = 0; skuIndex < ((Purchase) argument).getProducts().size(); skuIndex++) {
                    if (((String) ((Purchase) argument).getProducts().get(skuIndex)).equals("mybudget_lifetime")) {
                        // A lifetime purchase sets the static flags at once, then writes
                        // lifetimePremium on the user's document in the Users collection. The
                        // success listener runs only after that write completes.
                        MainActivity.lifetimeSubscription = true;
                        MainActivity.refreshTransactions = true;
                        CollectionReference collection = FirebaseFirestore.getInstance().collection("Users");
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        // Throws a NullPointerException when no user is signed in. The Firestore
                        // update is then never issued, and no later product in the loop is
                        // checked.
                        Objects.requireNonNull(currentUser);
                        collection.document(currentUser.getUid()).update("lifetimePremium", Boolean.TRUE).addOnSuccessListener(new MultiSuccessListener(buyPremiumActivity, 1));
                    } else if (((String) ((Purchase) argument).getProducts().get(skuIndex)).equals("mybudget_subs")) {
                        // A subscription is recorded locally instead: the static flags plus a
                        // subscribed flag in the UserData preferences, stored through apply(). The
                        // premium dialog is then shown right away.
                        MainActivity.subscribed = true;
                        MainActivity.refreshTransactions = true;
                        SharedPreferences.Editor edit = buyPremiumActivity.getSharedPreferences("UserData", 0).edit();
                        edit.putBoolean("subscribed", true);
                        edit.apply();
                        buyPremiumActivity.showPremiumDialog();
                    }
                }
                return;
            case 4:
                // Builds a one-sheet workbook from the selected transactions and writes it to the chosen file
                Uri uri = (Uri) argument;
                DetailController detailController = (DetailController) target;
                detailController.getClass();
                HSSFWorkbook workbook = new HSSFWorkbook();
                HSSFSheet sheet = workbook.createSheet();
                // Row 0 holds ten headers. Cells 0 to 9 here must stay in the same order as the
                // values written for each transaction further down.
                sheet.createRow(0).createCell(0).setCellValue("Date");
                sheet.getRow(0).createCell(1).setCellValue("Time");
                sheet.getRow(0).createCell(2).setCellValue("Category");
                sheet.getRow(0).createCell(3).setCellValue("Sub Category");
                sheet.getRow(0).createCell(4).setCellValue("Account");
                sheet.getRow(0).createCell(5).setCellValue("Sub Account");
                sheet.getRow(0).createCell(6).setCellValue("Comment");
                sheet.getRow(0).createCell(7).setCellValue("ImageURL");
                sheet.getRow(0).createCell(8).setCellValue("Type");
                sheet.getRow(0).createCell(9).setCellValue("Amount");
                // The date range and type filter are read from the export screen that the
                // controller holds as its target.
                ExportActivity exportActivity = (ExportActivity) detailController.target;
                int startDate = exportActivity.startDate;
                int endDate = exportActivity.endDate;
                int exportType = exportActivity.exportType;
                BudgetDatabase database = detailController.database;
                database.getClass();
                ArrayList transactions = new ArrayList<>();
                // Both bounds are inclusive, so a start equal to the end still exports the rows
                // with that dateCode. The integers are joined directly into the SQL text.
                String query = "SELECT * FROM Transactions WHERE dateCode >= " + startDate + " AND dateCode <= " + endDate;
                String typeFilter;
                // exportType picks the filter: 0 keeps expenses, 1 income, 2 transfers only, and 3
                // everything except transfers. Any other value keeps the unfiltered query and
                // exports all types.
                if (exportType == 3) {
                    typeFilter = " AND type != 'transfer'";
                    query = "SELECT * FROM Transactions WHERE dateCode >= " + startDate + " AND dateCode <= " + endDate + typeFilter;
                } else if (exportType == 2) {
                    typeFilter = " AND type = 'transfer'";
                    query = "SELECT * FROM Transactions WHERE dateCode >= " + startDate + " AND dateCode <= " + endDate + typeFilter;
                } else if (exportType == 1) {
                    typeFilter = " AND type = 'income'";
                    query = "SELECT * FROM Transactions WHERE dateCode >= " + startDate + " AND dateCode <= " + endDate + typeFilter;
                } else if (exportType == 0) {
                    typeFilter = " AND type = 'expense'";
                    query = "SELECT * FROM Transactions WHERE dateCode >= " + startDate + " AND dateCode <= " + endDate + typeFilter;
                }
                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery(query, null);
                while (cursor.moveToNext()) {
                    // Column positions follow the table layout returned by SELECT *: 1 timestamp,
                    // 2 type, 3 amount, 4 comment, 5 image URL, 6 and 7 account ids, 8 and 9
                    // category ids.
                    long timestamp = cursor.getLong(1);
                    String type = cursor.getString(2);
                    String category;
                    String subCategory;
                    // For transfers, the category ids are looked up with the same true flag used
                    // for the account lookups below. All other types use false.
                    if (type.equals("transfer")) {
                        category = database.getItemName(cursor.getInt(8), true);
                        subCategory = database.getSubName(cursor.getInt(9), true);
                    } else {
                        category = database.getItemName(cursor.getInt(8), false);
                        subCategory = database.getSubName(cursor.getInt(9), false);
                    }
                    String account = database.getItemName(cursor.getInt(6), true);
                    String subAccount = database.getSubName(cursor.getInt(7), true);
                    double amount = cursor.getDouble(3);
                    // Expenses are written as negative numbers, so a stored 25.0 expense exports
                    // as -25.0. Income and transfers keep their sign.
                    if (type.equals("expense")) {
                        amount *= -1.0;
                    }
                    // The stored millisecond timestamp becomes two strings, a date and a time,
                    // using the database's formatters.
                    String formattedDate = database.longDateFormat.format(Long.valueOf(timestamp));
                    String formattedTime = database.timeFormat.format(Long.valueOf(timestamp));
                    String comment = cursor.getString(4);
                    String imageUrl = cursor.getString(5);
                    TransactionItem item = new TransactionItem();
                    item.date = formattedDate;
                    item.time = formattedTime;
                    item.category = category;
                    item.subCategory = subCategory;
                    item.account = account;
                    item.subAccount = subAccount;
                    item.comment = comment;
                    item.imageUrl = imageUrl;
                    item.type = type;
                    item.amount = amount;
                    transactions.add(item);
                }
                // The cursor and database are closed before any file work, so the sheet is filled
                // only from the in-memory list.
                cursor.close();
                readableDatabase.close();
                Handler resultHandler;
                ExportResultTask resultTask;
                // When no rows match, the target Uri is never opened and code 3 is reported.
                if (transactions.size() > 0) {
                    // Data rows start at 1, under the header, so the third transaction lands in
                    // row 3.
                    int rowIndex = 1;
                    for (TransactionItem row : (ArrayList<TransactionItem>) transactions) {
                        sheet.createRow(rowIndex).createCell(0).setCellValue(row.date);
                        sheet.getRow(rowIndex).createCell(1).setCellValue(row.time);
                        sheet.getRow(rowIndex).createCell(2).setCellValue(row.category);
                        sheet.getRow(rowIndex).createCell(3).setCellValue(row.subCategory);
                        sheet.getRow(rowIndex).createCell(4).setCellValue(row.account);
                        sheet.getRow(rowIndex).createCell(5).setCellValue(row.subAccount);
                        sheet.getRow(rowIndex).createCell(6).setCellValue(row.comment);
                        sheet.getRow(rowIndex).createCell(7).setCellValue(row.imageUrl);
                        sheet.getRow(rowIndex).createCell(8).setCellValue(row.type);
                        // Amount is written as a number, while the other nine cells are written as
                        // text.
                        sheet.getRow(rowIndex).createCell(9).setCellValue(row.amount);
                        rowIndex++;
                    }
                    // The stream is closed on failure too.
                    try (OutputStream outputStream = detailController.context.getContentResolver().openOutputStream(uri)) {
                        try {
                            workbook.write(outputStream);
                        } finally {
                            // The workbook is closed even when writing throws, and the exception
                            // then reaches the catch clauses below.
                            workbook.close();
                        }
                        outputStream.flush();
                        outputStream.close();
                        Looper mainLooper = Looper.getMainLooper();
                        // Each outcome posts an ExportResultTask to the main looper with a code: 0
                        // when written, 1 when the Uri cannot be opened, 2 for any other I/O
                        // error, 3 when no transactions matched.
                        new Handler(mainLooper).post(new ExportResultTask(detailController, 0));
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Looper mainLooper = Looper.getMainLooper();
                        resultHandler = new Handler(mainLooper);
                        resultTask = new ExportResultTask(detailController, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Looper mainLooper = Looper.getMainLooper();
                        resultHandler = new Handler(mainLooper);
                        resultTask = new ExportResultTask(detailController, 2);
                    }
                } else {
                    Looper mainLooper = Looper.getMainLooper();
                    resultHandler = new Handler(mainLooper);
                    resultTask = new ExportResultTask(detailController, 3);
                }
                // Only the failure and empty paths reach this post, because the success path
                // returns after its own post.
                resultHandler.post(resultTask);
                return;
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                settingsFragment.getClass();
                ((Dialog) argument).dismiss();
                Toast.makeText(settingsFragment.context, "Thank you for your feedback!", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                // Cases 6 and 7 behave identically: each installs the prepared budget summary
                // adapter on the list of the overview screen held by the controller.
                OverviewFragment overviewFragment = (OverviewFragment) ((DetailController) target).target;
                overviewFragment.binding.itemList.setAdapter((BudgetSummaryAdapter) argument);
                return;
            case 7:
                OverviewFragment refreshedOverview = (OverviewFragment) ((DetailController) target).target;
                refreshedOverview.binding.itemList.setAdapter((BudgetSummaryAdapter) argument);
                return;
            case 8:
                CurrencyLoader currencyLoader = (CurrencyLoader) target;
                currencyLoader.getClass();
                Context loaderContext = currencyLoader.context;
                // The dialog fills the screen, since -1 is MATCH_PARENT for both width and height,
                // over a transparent ColorDrawable(0) background, and the user can cancel it.
                Dialog dialog = new Dialog(loaderContext);
                dialog.setContentView(2131558490);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -1);
                dialog.setCancelable(true);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131362356);
                // The adapter receives the currency list from the argument together with the
                // loader and the dialog that shows it.
                ItemAdapter itemAdapter = new ItemAdapter((ArrayList) argument, currencyLoader, dialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(loaderContext));
                recyclerView.setAdapter(itemAdapter);
                dialog.show();
                return;
            case 9:
                DataLoader dataLoader = (DataLoader) target;
                EditAccountActivity editAccountActivity = (EditAccountActivity) dataLoader.target;
                editAccountActivity.binding.recyclerView.setAdapter((AccountAdapter) argument);
                // Once the adapter is in place, both the loading indicator and the empty-state
                // text are hidden. The count in the title comes from the loader's data list, so
                // three accounts read "Accounts (3)".
                editAccountActivity.binding.loadingIndicator.setVisibility(View.GONE);
                editAccountActivity.binding.emptyText.setVisibility(View.GONE);
                TextView accountsTitleView = editAccountActivity.binding.titleText;
                StringBuilder accountsTitle = new StringBuilder("Accounts (");
                accountsTitle.append(((ArrayList) dataLoader.data).size());
                accountsTitle.append(")");
                accountsTitleView.setText(accountsTitle.toString());
                return;
            case 10:
                DataLoader categoryLoader = (DataLoader) target;
                EditCategoryActivity editCategoryActivity = (EditCategoryActivity) categoryLoader.target;
                editCategoryActivity.binding.recyclerView.setAdapter((CategoryAdapter) argument);
                editCategoryActivity.binding.loadingIndicator.setVisibility(View.GONE);
                editCategoryActivity.binding.emptyText.setVisibility(View.GONE);
                TextView categoriesTitleView = editCategoryActivity.binding.titleText;
                // Any type other than income gets the expense label, so five categories whose type
                // is not income read "Expense Categories (5)".
                StringBuilder categoriesTitle = new StringBuilder(editCategoryActivity.type.equals("income") ? "Income Categories (" : "Expense Categories (");
                categoriesTitle.append(((ArrayList) categoryLoader.data).size());
                categoriesTitle.append(")");
                categoriesTitleView.setText(categoriesTitle.toString());
                return;
            case 11:
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                // Cases 11 to 13 share one pattern on the period filter screen: put the given
                // adapter on the list, then hide the progress bar and the value text.
                periodFilterFragment.binding.itemList.setAdapter((ItemAdapter) argument);
                periodFilterFragment.binding.progressBar.setVisibility(View.GONE);
                periodFilterFragment.binding.valueText.setVisibility(View.GONE);
                return;
            case 12:
                PeriodFilterFragment recordFilterFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                recordFilterFragment.binding.itemList.setAdapter((RecordAdapter) argument);
                recordFilterFragment.binding.progressBar.setVisibility(View.GONE);
                recordFilterFragment.binding.valueText.setVisibility(View.GONE);
                return;
            case 13:
                PeriodFilterFragment recordListFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                recordListFragment.binding.itemList.setAdapter((RecordAdapter) argument);
                recordListFragment.binding.progressBar.setVisibility(View.GONE);
                recordListFragment.binding.valueText.setVisibility(View.GONE);
                return;
            case 14:
                Object[] formatArgs = new Object[1];
                DateTextWatcher textWatcher = (DateTextWatcher) target;
                TextInputLayout textInputLayout = textWatcher.textInputLayout;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(2131951773);
                // Spaces become non-breaking spaces, so the expected pattern and the example date
                // do not wrap partway through inside the error text.
                String useFormat = String.format(context.getString(2131951775), ((String) argument).replace(' ', '\u00a0'));
                String exampleFormat = context.getString(2131951774);
                // The example is the current instant, taken from a UTC calendar and rendered with
                // the watcher's own dateFormat.
                long timeInMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
                Date today = new Date(timeInMillis);
                formatArgs[0] = textWatcher.dateFormat.format(today).replace(' ', '\u00a0');
                // The error has three lines: the invalid-format message, the expected pattern and
                // the example. The watcher's onInvalidDate is called only after the error has been
                // set.
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, formatArgs));
                textWatcher.onInvalidDate();
                return;
            case 15:
                // Cases 15 to 21 only forward target and argument, cast to the expected types, to
                // static helpers of library classes. Case 21 passes them in the reverse order.
                DefaultFirebaseAppCheck.a((DefaultFirebaseAppCheck) target, (AppCheckToken) argument);
                return;
            case 16:
                DefaultFirebaseAppCheck.g((DefaultFirebaseAppCheck) target, (TaskCompletionSource) argument);
                return;
            case 17:
                ActivityScope.a((FragmentActivity) target, (Runnable) argument);
                return;
            case 18:
                ActivityScope.b((Activity) target, (Runnable) argument);
                return;
            case 19:
                FirestoreClient.s((FirestoreClient) target, (TaskCompletionSource) argument);
                return;
            case 20:
                FirestoreClient.u((FirestoreClient) target, (User) argument);
                return;
            case 21:
                FirestoreClient.q((List) argument, (FirestoreClient) target);
                return;
            case 22:
                SerialRunner runner = (SerialRunner) target;
                runner.getClass();
                try {
                    ((Runnable) argument).run();
                } finally {
                    // scheduleNext sits in the finally block, so a task that throws still lets the
                    // runner move to its next task, while the exception still propagates to the
                    // caller.
                    runner.scheduleNext();
                }
                return;
            default:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                profileInstallerInitializer.getClass();
                // Every kind without its own case lands here, so target must be a
                // ProfileInstallerInitializer and argument a Context.
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 an asynchronous handler on the main looper is used. Older versions
                // use a plain main-looper Handler.
                Handler handler = sdkInt >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Context appContext = (Context) argument;
                // The delay is 5000 plus a random value below Math.max(1000, 1), which is 1000, so
                // the profile is written between 5000 and 5999 ms later.
                handler.postDelayed(() -> ProfileInstaller.writeProfile(appContext), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
        }
    }
}

/*
 * Hosts the app's main tabs and holds static settings and flags that other activities read and
 * write, such as the restore and refresh flags LoginActivity sets after a restore and
 * refreshAccounts, which ViewAccountActivity clears. onCreate loads preferences into those statics
 * and picks the amount format. For a signed-in subscriber it may upload the database file to
 * Firebase Storage once per day or once per week. It then wires a ViewPager2 to a TabLayout and
 * starts a Play Billing connection, and back needs two presses to exit.
 */
package money.manager.budget.flivion;

import app.tasks.DispatchTask;

import app.callbacks.MultiSuccessListener;
import app.callbacks.FailureListener;

import app.budget.storage.TabPagerAdapter;
import app.budget.storage.BackupInfo;

import app.settings.TabSelectionListener;

import app.requests.PendingRequest;

import app.dispatch.IndexedCallback;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.base.BaseActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends BaseActivity {

    public static BackupInfo userProfile;
    public static String currencySymbol = "$";
    /**
     * Replaced in onCreate from the dp preference, so code reading it before then sees two
     * decimals.
     */
    public static DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
    public static boolean restoreCompleted = false;
    public static boolean refreshIncome = false;
    public static boolean refreshExpense = false;
    public static boolean refreshAccounts = false;
    public static boolean refreshCategories = false;
    public static boolean subCategoriesEnabled = false;
    public static boolean subAccountsEnabled = false;
    public static boolean refreshTransactions = false;
    public static boolean subscribed = false;
    public static boolean lifetimeSubscription = false;
    public SharedPreferences userPrefs;
    /**
     * Set by the first back press; onBackPressed finishes only while it is true.
     */
    public boolean backPressedOnce = false;

    /**
     * yyyyMMdd as an int, eight digits and well inside int range; it is compared with
     * lastBackupDate, which LoginActivity writes in the same format.
     */
    public static int getTodayAsNumber() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateString = dateFormat.format(calendar.getTime());
        return Integer.parseInt(dateString);
    }

    /**
     * Uploads the local database file to "DatabaseBackup/<uid>/<dayKey>.csv", e.g.
     * ".../20240315.csv". It needs a signed-in user; onCreate calls it only after checking
     * getCurrentUser.
     */
    public final void uploadBackup(String dayKey) {
        Uri uri = Uri.fromFile(new File(getApplicationContext().getDatabasePath("MyBudgetDatabase").toString()));
        String backupPath = "DatabaseBackup/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + dayKey + ".csv";
        FirebaseStorage.getInstance().getReference().child(backupPath).putFile(uri)
                .addOnSuccessListener(new MultiSuccessListener(this, 2))
                .addOnFailureListener(new FailureListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(2131362456);
        // This is the same UserData file that SplashActivity and LoginActivity write, so the keys
        // here must match theirs.
        userPrefs = getSharedPreferences("UserData", 0);
        subCategoriesEnabled = userPrefs.getBoolean("subCategories", false);
        subAccountsEnabled = userPrefs.getBoolean("subAccounts", false);
        currencySymbol = userPrefs.getString("Currency", "$");
        subscribed = userPrefs.getBoolean("subscribed", false);
        lifetimeSubscription = userPrefs.getBoolean("lifetime", false);

        // dp 1 gives "1,234.5", dp 2 gives "1,235", and any other value gives two decimals.
        int dp = userPrefs.getInt("dp", 0);
        if (dp == 1) {
            amountFormat = new DecimalFormat("#,##0.0");
        } else if (dp == 2) {
            amountFormat = new DecimalFormat("#,##0");
        } else {
            amountFormat = new DecimalFormat("#,##0.00");
        }

        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            String userName = userPrefs.getString("userName", "");
            userPrefs.getString("email", "");
            String imageUrl = userPrefs.getString("imageURL", "");
            // Stored as an int and widened to double for BackupInfo; it is 0 when no backup has
            // been recorded.
            double lastBackup = userPrefs.getInt("lastBackupDate", 0);
            userProfile = new BackupInfo(lastBackup, userName, imageUrl);
            // automatic backups are only made for paying users
            if (subscribed || lifetimeSubscription) {
                // Both keys default to 0, which never equals a real day or week key, so a
                // subscriber with nothing stored gets an upload on this launch.
                int lastBackupDay = userPrefs.getInt("lastBackupDate", 0);
                int lastBackupWeek = userPrefs.getInt("lastBackupWeek", 0);
                // AutoBackup defaults to true and WeeklyBackup to false, so the daily check
                // applies unless the user changed them.
                if (userPrefs.getBoolean("AutoBackup", true)) {
                    if (userPrefs.getBoolean("WeeklyBackup", false)) {
                        Calendar calendar = Calendar.getInstance();
                        // Week key YYYYww, e.g. 202411. An upload happens once the week differs
                        // from the stored one, and the file is named by the full day.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("YYYYww", Locale.getDefault());
                        // YYYY is the week-based year, matching LoginActivity's week key, so days
                        // at the turn of the year fall under the same key as the rest of their
                        // week instead of splitting it.
                        int currentWeek = Integer.parseInt(dateFormat.format(calendar.getTime()));
                        if (lastBackupWeek != currentWeek) {
                            dateFormat = new SimpleDateFormat("yyyyMMdd");
                            java.util.Date now = Calendar.getInstance().getTime();
                            String dateString = String.valueOf(dateFormat.format(now));
                            uploadBackup(dateString);
                        }
                    } else if (lastBackupDay != getTodayAsNumber()) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        java.util.Date now = Calendar.getInstance().getTime();
                        String dateString = String.valueOf(dateFormat.format(now));
                        uploadBackup(dateString);
                    }
                }
            }
        }
        // Swiping is off, so pages change only through tab selection; a limit of 4 keeps up to
        // four pages on each side alive instead of recreating them.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(4);
        // The adapter must be set before the mediator attaches, or attach() throws.
        viewPager.setAdapter(new TabPagerAdapter(this));
        IndexedCallback mediatorStrategy = new IndexedCallback(4);
        new TabLayoutMediator(tabLayout, viewPager, mediatorStrategy).attach();
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(viewPager, 1));
        // Pending purchases are enabled for one-time products; the connection below is
        // asynchronous and its result goes to PendingRequest, which also receives this client.
        BillingClient billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(new IndexedCallback(2))
                .build();
        Log.d("JORDAN", "Connect BC called ");
        billingClient.startConnection(new PendingRequest(this, billingClient, 8, false));
    }

    @Override
    public final void onBackPressed() {
        // Two-step exit: the first press shows a toast, sets the flag and posts a DispatchTask for
        // this activity to run on this thread's looper 1500 ms later; a press while the flag is
        // set finishes.
        if (backPressedOnce) {
            finish();
        } else {
            Toast.makeText(this, "Tap again to exit!", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            new Handler().postDelayed(new DispatchTask(this, 9), 1500);
        }
    }

}

/*
 * Checks the app's start path through Robolectric: what the first launch seeds in the database and
 * the "UserData" prefs, the passcode lock on SplashActivity, the four-tab main screen with its
 * double-back exit, and how MainActivity reloads its statics from prefs on each start. Tests
 * launch through TestApp, which follows every activity started, and read seeded rows with rows,
 * which opens its own database helper. The @After method drains threads, destroys built activities
 * and resets MainActivity's statics, since they persist across tests in one process.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;
import app.budget.storage.BudgetDatabase;
import app.settings.OverviewFragment;
import app.settings.PeriodFilterFragment;
import app.settings.SettingsFragment;
import app.settings.TransactionSummaryFragment;
import com.google.android.material.tabs.TabLayout;
import java.text.DecimalFormat;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: first run, passcode lock, main screen; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Raw view ids of the lock dialog's input field and of its four dots in order, used by the
     * wrong-passcode test and dotColor.
     */
    private static final int PIN_INPUT = 2131362205;
    private static final int[] DOTS = {2131361999, 2131362000, 2131362001, 2131362002};

    @After
    public void resetStatics() {
        TestApp.settle();
        TestApp.close();
        MainActivity.currencySymbol = "$";
        MainActivity.amountFormat = new DecimalFormat("#,##0.00");
        MainActivity.subCategoriesEnabled = false;
        MainActivity.subAccountsEnabled = false;
        MainActivity.subscribed = false;
        MainActivity.lifetimeSubscription = false;
    }

    // Job 1
    @Test
    public void firstRunSeedsProfileCategoriesAccountsAndPrefsOnce() {
        assertTrue(TestApp.launch() instanceof MainActivity);

        SharedPreferences prefs = prefs();
        // A first launch flips FirstTime to 0, sets the dollar symbol and makes profile 999 the
        // current one.
        assertEquals(0, prefs.getInt("FirstTime", 1));
        assertEquals("$", prefs.getString("Currency", null));
        assertEquals(999, prefs.getInt("profileID", 0));
        assertEquals("999 Personal", rows("SELECT profileID, profileName FROM ProfileTable"));
        // Each category row reads id, name, type and sub-category count; the LEFT JOIN keeps a
        // category with no sub-categories as a count of 0.
        assertEquals("0 HouseHold expense 4,1 Transportation expense 3,2 Foods expense 3,3 Utilities expense 4,"
                        + "4 Medical/HealthCare expense 1,5 Education expense 3,6 Entertainment expense 3,"
                        + "7 Gift/Donation expense 2,8 Fuel expense 3,9 Clothing expense 1,10 Salary income 2,"
                        + "11 Bonus income 2,12 Business income 3,13 Loan income 3",
                rows("SELECT c.categoryID, c.categoryName, c.type, COUNT(s.subCategoryID) FROM Categories c"
                        + " LEFT JOIN SubCategories s ON s.categoryID = c.categoryID WHERE c.profileID = 999"
                        + " GROUP BY c.categoryID ORDER BY c.categoryID"));
        assertEquals("HouseHold,Groceries,Garden,Electronics",
                rows("SELECT categoryName FROM SubCategories WHERE categoryID = 0 ORDER BY subCategoryID"));
        assertEquals("0 Credit Card 3,1 Wallet 1,2 Bank 2",
                rows("SELECT a.accountID, a.accountName, COUNT(s.subAccountID) FROM Accounts a"
                        + " LEFT JOIN SubAccounts s ON s.accountID = a.accountID WHERE a.profileID = 999"
                        + " GROUP BY a.accountID ORDER BY a.accountID"));

        // A second launch must not seed again: totals stay at 1 profile, 14 categories, 37
        // sub-categories (4+3+3+4+1+3+3+2+3+1+2+2+3+3), 3 accounts and 6 sub-accounts.
        assertTrue(TestApp.launch() instanceof MainActivity);
        assertEquals("1 14 37 3 6", rows("SELECT (SELECT COUNT(*) FROM ProfileTable), (SELECT COUNT(*) FROM Categories),"
                + " (SELECT COUNT(*) FROM SubCategories), (SELECT COUNT(*) FROM Accounts), (SELECT COUNT(*) FROM SubAccounts)"));
    }

    // Job 2
    @Test
    public void passcodeLockOpensMainOnRightDigits() {
        TestApp.launch();
        // The passcode is written after the first launch has seeded the prefs, so the second
        // launch stops at the lock.
        prefs().edit().putString("passcode", "5678").apply();

        Activity splash = TestApp.launch();
        assertTrue(splash instanceof SplashActivity);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertEquals("Enter Passcode", ((TextView) lock.findViewById(2131362493)).getText().toString());

        type(lock, "5678");

        assertFalse(lock.isShowing());
        // The right digits close the lock and finish the splash; follow then reaches MainActivity.
        assertTrue(splash.isFinishing());
        assertTrue(TestApp.follow(splash) instanceof MainActivity);
    }

    // Job 3
    @Test
    public void mainScreenShowsFourTabsOpensEachPageAndExitsOnSecondBack() {
        MainActivity main = (MainActivity) TestApp.launch();
        ViewPager2 pager = main.findViewById(2131362529);
        // The tab bar is the second child of the pager's parent, found the same way as in
        // TestApp.showPage.
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1);
        String[] titles = {"Transactions", "Statistics", "Budget", "Settings"};
        Class<?>[] pages = {PeriodFilterFragment.class, TransactionSummaryFragment.class, OverviewFragment.class, SettingsFragment.class};
        assertEquals(4, tabs.getTabCount());
        // Walking from the last tab down means every tap moves the pager, which starts on page 0.
        for (int i = 3; i >= 0; i--) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertEquals(titles[i], tab.getText().toString());
            assertNotNull(tab.getIcon());
            tab.view.performClick();
            TestApp.settle();
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which here equals
            // the position.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        }

        main.onBackPressed();
        assertEquals("Tap again to exit!", ShadowToast.getTextOfLatestToast());
        // Advancing the clock 1600 ms lets the exit window lapse, so the next back shows the toast
        // again instead of exiting; the back right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // The statics are read from the prefs on each start; "dp" 1 gives one decimal, 2 none, and back
    // at 0 (the settings restart runs in the same process) two again.
    @Test
    public void mainStartReadsStaticsFromPrefsEachTime() {
        // The first launch seeds the prefs, so the edits below override seeded values instead of
        // being replaced by them.
        TestApp.launch();
        prefs().edit().putString("Currency", "€").putInt("dp", 1).putBoolean("subCategories", true)
                .putBoolean("subAccounts", true).putBoolean("lifetime", true).apply();
        Activity main = TestApp.launch();
        assertEquals("€", MainActivity.currencySymbol);
        // With dp 1, 1234.56 rounds to one decimal: "1,234.6".
        assertEquals("1,234.6", MainActivity.amountFormat.format(1234.56));
        assertTrue(TestApp.texts(main.getWindow().getDecorView()).contains("€ 0.0"));
        assertTrue(MainActivity.subCategoriesEnabled);
        assertTrue(MainActivity.subAccountsEnabled);
        assertTrue(MainActivity.lifetimeSubscription);
        // The "lifetime" pref sets only lifetimeSubscription; subscribed stays false.
        assertFalse(MainActivity.subscribed);

        prefs().edit().putInt("dp", 2).putBoolean("subAccounts", false).putBoolean("lifetime", false).apply();
        TestApp.launch();
        // dp 2 drops the decimals, so 1234.56 rounds to "1,235".
        assertEquals("1,235", MainActivity.amountFormat.format(1234.56));
        assertFalse(MainActivity.subAccountsEnabled);
        assertFalse(MainActivity.lifetimeSubscription);

        prefs().edit().putInt("dp", 0).apply();
        TestApp.launch();
        // Back at dp 0 the format has two decimals again, so each start rebuilds it rather than
        // keeping the previous one.
        assertEquals("1,234.56", MainActivity.amountFormat.format(1234.56));
    }

    // Wrong digits are refused: no MainActivity, the field and the dots reset and take digits again.
    @Test
    public void wrongPasscodeIsRefusedAndDotsReset() {
        TestApp.launch();
        prefs().edit().putString("passcode", "5678").apply();
        Activity splash = TestApp.launch();
        Dialog lock = ShadowDialog.getLatestDialog();
        EditText input = lock.findViewById(PIN_INPUT);
        int filled = ContextCompat.getColor(splash, 2131100204);
        int empty = ContextCompat.getColor(splash, 2131100461);

        // Three digits leave the lock waiting, and the third dot already takes the filled color.
        type(lock, "901");
        assertEquals("901", input.getText().toString());
        assertEquals(filled, dotColor(lock, 2));
        // The fourth digit triggers the check against the stored "5678".
        type(lock, "2");

        assertEquals("Wrong Passcode!", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After a refusal the input is cleared and enabled again and all four dots go back to
        // empty, so a new try starts from nothing.
        assertEquals("", input.getText().toString());
        assertTrue(input.isEnabled());
        for (int i = 0; i < 4; i++) {
            assertEquals(empty, dotColor(lock, i));
        }
        type(lock, "34");
        assertEquals("34", input.getText().toString());
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, the same "UserData" file the app writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", 0);
    }

    /** Taps the keypad key showing each digit (ids key_0..key_9 are 2131361931 + digit). */
    private static void type(Dialog lock, String digits) {
        for (char digit : digits.toCharArray()) {
            lock.findViewById(2131361931 + (digit - '0')).performClick();
        }
        // 100 ms of looper time runs what the lock posts after the digits before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int dotColor(Dialog lock, int index) {
        // Each dot's drawable is cast to ColorDrawable; any other drawable type makes this throw.
        return ((ColorDrawable) ((ImageView) lock.findViewById(DOTS[index])).getDrawable()).getColor();
    }

    /** The rows of a query, columns joined by spaces and rows by commas. */
    private static String rows(String sql) {
        // A new BudgetDatabase helper opens the app's database for each query and is closed after
        // it.
        SQLiteDatabase db = new BudgetDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                if (out.length() > 0) {
                    out.append(',');
                }
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // getString renders numbers as text, so counts compare as strings such as "1
                    // 14 37 3 6"; an empty result gives "".
                    out.append(i > 0 ? " " : "").append(cursor.getString(i));
                }
            }
        }
        db.close();
        return out.toString();
    }
}

/*
 * Chooses what happens at launch from the UserData preferences, setting the night mode first. On
 * first launch it seeds the database with one profile, fourteen categories with their
 * sub-categories, and three accounts with their sub-accounts, then marks setup done and opens
 * MainActivity. On later launches it opens MainActivity directly when no passcode is stored.
 * Otherwise it shows a passcode dialog whose digit keys are tied to an EditText watched by a
 * PinTextWatcher.
 */
package money.manager.budget.flivion;

import androidx.core.content.ContextCompat;

import app.callbacks.DigitPadListener;
import app.callbacks.PinTextWatcher;

import app.budget.storage.BudgetDatabase;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import androidx.appcompat.app.AppCompatDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public SplashActivity splashActivity;
    public SharedPreferences userPrefs;
    /**
     * Created only on first launch; it stays null on the passcode and direct paths.
     */
    public BudgetDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        userPrefs = getSharedPreferences("UserData", 0);
        // FirstTime defaults to 1, so a fresh install with no stored preferences takes the seeding
        // path; it is set to 0 once seeding ends.
        int firstTime = userPrefs.getInt("FirstTime", 1);
        // DarkMode 0, the default, or any value other than 1 leaves night mode off.
        int darkMode = userPrefs.getInt("DarkMode", 0);
        // 2 = night mode on, 1 = night mode off
        if (darkMode == 1) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        // Night mode is set before super.onCreate so the AppCompat delegate applies it while
        // creating this activity rather than afterwards.
        super.onCreate(savedInstanceState);
        splashActivity = this;
        if (firstTime == 1) {
            // first launch: seed the database with a default profile, categories and accounts
            dbHelper = new BudgetDatabase(splashActivity);
            // The profile uses the fixed id 999, the same id that every seeded category and
            // account row gets and that is stored as profileID in preferences below.
            SQLiteDatabase profileDatabase = dbHelper.getWritableDatabase();
            ContentValues profileValues = new ContentValues();
            profileValues.put("profileID", Integer.valueOf(999));
            profileValues.put("profileName", "Personal");
            profileValues.put("iconPosition", Integer.valueOf(0));
            profileValues.put("iconBackground", Integer.valueOf(0));
            profileDatabase.insert("ProfileTable", null, profileValues);
            profileDatabase.close();
            // Three parallel arrays indexed by category position: names, icon positions and types.
            // Positions 0 to 9 are expense and 10 to 13 are income.
            String[] categories = {"HouseHold", "Transportation", "Foods", "Utilities", "Medical/HealthCare", "Education", "Entertainment", "Gift/Donation", "Fuel", "Clothing", "Salary", "Bonus", "Business", "Loan"};
            int[] categoryIcons = {17, 38, 28, 35, 16, 39, 11, 13, 12, 30, 29, 41, 4, 40};
            String[] categoryTypes = {"expense", "expense", "expense", "expense", "expense", "expense", "expense", "expense", "expense", "expense", "income", "income", "income", "income"};
            // Element i holds the sub-category names of category i, so its length sets how many
            // SubCategories rows that category gets, e.g. HouseHold gets four and
            // Medical/HealthCare one.
            ArrayList subCategories = new ArrayList<>();
            subCategories.add(new String[]{"HouseHold", "Groceries", "Garden", "Electronics"});
            subCategories.add(new String[]{"Transportation", "Train", "Air Tickets"});
            subCategories.add(new String[]{"Foods", "Drinks", "Chips"});
            subCategories.add(new String[]{"Utilities", "Water bill", "Electricity", "Internet"});
            subCategories.add(new String[]{"Medical/HealthCare"});
            subCategories.add(new String[]{"Education", "Tuition", "University fees"});
            subCategories.add(new String[]{"Entertainment", "Movies", "Parties"});
            subCategories.add(new String[]{"Gifts", "Donations"});
            subCategories.add(new String[]{"Fuel", "Petrol", "Diesel"});
            subCategories.add(new String[]{"Clothing"});
            subCategories.add(new String[]{"Salary", "Job Salary"});
            subCategories.add(new String[]{"Bonus", "Job Bonus"});
            subCategories.add(new String[]{"Business 01", "Business 02", "Business 03"});
            subCategories.add(new String[]{"Loan 01", "Loan 02", "Loan 03"});
            // The loop index becomes categoryID, which is also what links each SubCategories row
            // to its category; a writable database is opened and closed around every single
            // insert.
            for (int i = 0; i < categories.length; i++) {
                SQLiteDatabase categoryDatabase = dbHelper.getWritableDatabase();
                ContentValues categoryValues = new ContentValues();
                categoryValues.put("profileID", Integer.valueOf(999));
                categoryValues.put("categoryID", Integer.valueOf(i));
                categoryValues.put("categoryName", categories[i]);
                categoryValues.put("iconPosition", Integer.valueOf(categoryIcons[i]));
                categoryValues.put("type", categoryTypes[i]);
                categoryValues.put("monthlyBudget", Double.valueOf(0.0));
                categoryValues.put("dailyBudget", Double.valueOf(0.0));
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed row
                // does not stop the seeding or the switch to MainActivity.
                categoryDatabase.insert("Categories", null, categoryValues);
                categoryDatabase.close();
                for (int k = 0; k < ((String[]) subCategories.get(i)).length; k++) {
                    SQLiteDatabase subCategoryDatabase = dbHelper.getWritableDatabase();
                    ContentValues subCategoryValues = new ContentValues();
                    subCategoryValues.put("categoryID", Integer.valueOf(i));
                    subCategoryValues.put("categoryName", ((String[]) subCategories.get(i))[k]);
                    subCategoryDatabase.insert("SubCategories", null, subCategoryValues);
                    subCategoryDatabase.close();
                }
                // 13 is the last category index, so the accounts are seeded once, after every
                // category and sub-category insert has run.
                if (i == 13) {
                    // Parallel arrays for the three accounts, with subAccounts as the matching
                    // list of names: 3, 1 and 2 sub-accounts, six rows in all.
                    String[] accounts = {"Credit Card", "Wallet", "Bank"};
                    int[] accountIcons = {0, 34, 1};
                    ArrayList subAccounts = new ArrayList<>();
                    subAccounts.add(new String[]{"Credit Card 01", "Credit Card 02", "Credit Card 03"});
                    subAccounts.add(new String[]{"Wallet"});
                    subAccounts.add(new String[]{"Bank 01", "Bank 02"});
                    for (int m = 0; m < accounts.length; m++) {
                        SQLiteDatabase accountDatabase = dbHelper.getWritableDatabase();
                        ContentValues accountValues = new ContentValues();
                        accountValues.put("profileID", Integer.valueOf(999));
                        // accountID is the loop index m, reused as the link in SubAccounts rows.
                        accountValues.put("accountID", Integer.valueOf(m));
                        accountValues.put("accountName", accounts[m]);
                        accountValues.put("iconPosition", Integer.valueOf(accountIcons[m]));
                        accountValues.put("monthlyBudget", Double.valueOf(0.0));
                        accountValues.put("dailyBudget", Double.valueOf(0.0));
                        accountDatabase.insert("Accounts", null, accountValues);
                        accountDatabase.close();
                        for (int d = 0; d < ((String[]) subAccounts.get(m)).length; d++) {
                            SQLiteDatabase subAccountDatabase = dbHelper.getWritableDatabase();
                            ContentValues subAccountValues = new ContentValues();
                            subAccountValues.put("accountID", Integer.valueOf(m));
                            subAccountValues.put("accountName", ((String[]) subAccounts.get(m))[d]);
                            subAccountDatabase.insert("SubAccounts", null, subAccountValues);
                            subAccountDatabase.close();
                        }
                        // 2 is the last account, so preferences are written and MainActivity
                        // opened only after all inserts; FirstTime 0 sends later launches to the
                        // passcode check.
                        if (m == 2) {
                            SharedPreferences.Editor prefsEditor = userPrefs.edit();
                            prefsEditor.putInt("FirstTime", 0);
                            prefsEditor.putString("Currency", "$");
                            prefsEditor.putInt("profileID", 999);
                            prefsEditor.apply();
                            startActivity(new Intent(splashActivity, MainActivity.class));
                            // finish removes the splash so back from MainActivity does not return
                            // here.
                            finish();
                        }
                    }
                }
            }
        } else {
            // An empty passcode, which is also the default, means no lock and goes straight to
            // MainActivity.
            String passcode = userPrefs.getString("passcode", "");
            if (!passcode.isEmpty()) {
                Dialog passcodeDialog = new Dialog(splashActivity);
                passcodeDialog.setContentView(2131558497);
                // Not cancelable, so back or an outside tap can't close it; of the objects built
                // here, only the PinTextWatcher receives the dialog.
                passcodeDialog.setCancelable(false);
                passcodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                passcodeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView title = passcodeDialog.findViewById(R.id.title);
                // Names are offset from the key ids: digitOne is key_0, digitTwo is key_1, and so
                // on up to digitZero as key_9.
                TextView digitOne = passcodeDialog.findViewById(R.id.key_0);
                TextView digitTwo = passcodeDialog.findViewById(R.id.key_1);
                TextView digitThree = passcodeDialog.findViewById(R.id.key_2);
                TextView digitFour = passcodeDialog.findViewById(R.id.key_3);
                TextView digitFive = passcodeDialog.findViewById(R.id.key_4);
                TextView digitSix = passcodeDialog.findViewById(R.id.key_5);
                TextView digitSeven = passcodeDialog.findViewById(R.id.key_6);
                TextView digitEight = passcodeDialog.findViewById(R.id.key_7);
                TextView digitNine = passcodeDialog.findViewById(R.id.key_8);
                TextView digitZero = passcodeDialog.findViewById(R.id.key_9);
                CircleImageView digitViewOne = (CircleImageView) passcodeDialog.findViewById(2131361999);
                CircleImageView digitViewTwo = (CircleImageView) passcodeDialog.findViewById(2131362000);
                CircleImageView digitViewThree = (CircleImageView) passcodeDialog.findViewById(2131362001);
                CircleImageView digitViewFour = (CircleImageView) passcodeDialog.findViewById(2131362002);
                EditText passcodeInput = (EditText) passcodeDialog.findViewById(2131362205);
                LinearLayout indicatorLayout = (LinearLayout) passcodeDialog.findViewById(2131362003);
                // fillDrawable and emptyDrawable go to the watcher together with the four
                // CircleImageViews and indicatorLayout.
                ColorDrawable fillDrawable = new ColorDrawable(ContextCompat.getColor(splashActivity, 2131100204));
                ColorDrawable emptyDrawable = new ColorDrawable(ContextCompat.getColor(splashActivity, 2131100461));
                // The watcher gets the stored passcode, the dialog, the title and the indicator
                // views, so checking the entry and updating the screen happen there, not in this
                // activity.
                passcodeInput.addTextChangedListener(new PinTextWatcher(this, digitViewOne, fillDrawable, digitViewTwo, digitViewThree, digitViewFour, passcodeInput, passcode, passcodeDialog, indicatorLayout, title, emptyDrawable));
                // Each key's DigitPadListener is built on passcodeInput with an index: key_1 to
                // key_9 get 0 to 8 and key_0 gets 9.
                digitTwo.setOnClickListener(new DigitPadListener(passcodeInput, 0));
                digitThree.setOnClickListener(new DigitPadListener(passcodeInput, 1));
                digitFour.setOnClickListener(new DigitPadListener(passcodeInput, 2));
                digitFive.setOnClickListener(new DigitPadListener(passcodeInput, 3));
                digitSix.setOnClickListener(new DigitPadListener(passcodeInput, 4));
                digitSeven.setOnClickListener(new DigitPadListener(passcodeInput, 5));
                digitEight.setOnClickListener(new DigitPadListener(passcodeInput, 6));
                digitNine.setOnClickListener(new DigitPadListener(passcodeInput, 7));
                digitZero.setOnClickListener(new DigitPadListener(passcodeInput, 8));
                digitOne.setOnClickListener(new DigitPadListener(passcodeInput, 9));
                // This branch starts no activity itself.
                passcodeDialog.show();
            } else {
                startActivity(new Intent(splashActivity, MainActivity.class));
                finish();
            }
        }
    }
}

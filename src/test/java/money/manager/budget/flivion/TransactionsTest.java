/*
 * Robolectric tests that drive the transactions tab of the main screen and the add and view
 * screens through their real views, writing rows straight into BudgetDatabase and reading them
 * back with SQL to check what the screens stored. Each test seeds rows or preferences first, then
 * calls launch() to start main and find the PeriodFilterFragment; every later helper reads `tab`,
 * so launch must come before them. Clicks go through tap, pick and enterAmount, and waitMs moves
 * the main looper forward so dialogs, fragments and background work can finish. save() checks that
 * the screen finished and then calls returnToMain(), which pauses and resumes main so the tab
 * reloads before assertTotals reads its three total labels. MainActivity statics, the Firebase
 * sign-in and the storage root outlive a single test, so resetStatics puts them back after each
 * one.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.budget.storage.BudgetDatabase;
import app.model.TransactionRecord;
import app.settings.PeriodFilterFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 4-7: browse, add, view/edit/delete transactions and their receipt image. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    // Seeded ids (SplashActivity): categories 2 Foods, 10 Salary; accounts 0 Credit Card, 1 Wallet, 2 Bank.
    private static final int FOODS = 2;
    /**
     * Only the categories and accounts these tests seed or assert by id get a constant; every
     * other choice is made by tapping its visible name.
     */
    private static final int SALARY = 10;
    private static final int WALLET = 1;
    private static final int BANK = 2;

    /**
     * Holds the storage roots, the PNGs written by pickImage and the dummy receipt file, and is
     * deleted after each test so nothing leaks into the next one.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Both fields stay null until launch() runs; helpers such as openAdd, openRow and assertTotals
     * dereference `tab` and would throw if a test skipped launch.
     */
    private Activity main;
    private PeriodFilterFragment tab;

    /**
     * Static fields keep their values across tests in the same JVM, so any flag or format that a
     * test or screen changed is set back here; otherwise a subscription or sub-item switch would
     * carry into the next test.
     */
    @After
    public void resetStatics() {
        TestApp.settle();
        TestApp.close();
        // These are reset to false because image and sub-item tests switch on the matching
        // preferences, and the next test expects a free user.
        MainActivity.subscribed = false;
        MainActivity.lifetimeSubscription = false;
        MainActivity.subCategoriesEnabled = false;
        MainActivity.subAccountsEnabled = false;
        MainActivity.restoreCompleted = false;
        MainActivity.refreshIncome = false;
        MainActivity.refreshExpense = false;
        MainActivity.refreshAccounts = false;
        // assertTotals expects "$" and two decimals, so the symbol and format are put back even if
        // a test changed them.
        MainActivity.currencySymbol = "$";
        MainActivity.amountFormat = new DecimalFormat("#,##0.00");
        // Sign-in uses uids such as "user-7"; signing out stops the next test from inheriting that
        // user and its image folder.
        FirebaseAuth.getInstance().signOut();
        // Image tests point the root at temporary folders that are deleted afterwards, so it is
        // moved back to a folder under the system temp dir.
        FirebaseStorage.rootDir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    }

    // ---------------------------------------------------------------- job 4

    @Test
    public void browseDailyMonthlyAndAllListsWithTotalsAndDrillDown() {
        // today anchors the daily view; the other seeds are placed relative to it, so the test
        // does not depend on which month it runs in.
        Calendar today = Calendar.getInstance();
        // In January (month 0) `other` falls on the first of February, a month ahead; in any other
        // month it is the first of the previous month, for example the first of February when run
        // in March.
        Calendar other = day(today.get(Calendar.YEAR), today.get(Calendar.MONTH) == 0 ? 1 : today.get(Calendar.MONTH) - 1, 1);
        // Records which case applies, so the previous-period check can expect the groceries
        // expense or nothing.
        boolean otherIsPrevious = today.get(Calendar.MONTH) != 0;
        // Two years back keeps this income out of both the daily and the monthly views of the
        // current year, so only the All tab counts it.
        Calendar old = day(today.get(Calendar.YEAR) - 2, Calendar.JUNE, 15);
        // Today gives income 100 and expense 30, a net of 70; `other` adds expense 50 and `old`
        // adds income 20.
        seed(at(today, 9, 0), "income", 100, "pay", SALARY, WALLET);
        seed(at(today, 10, 0), "expense", 30, "lunch", FOODS, WALLET);
        seed(at(other, 9, 0), "expense", 50, "groceries", FOODS, BANK);
        seed(at(old, 9, 0), "income", 20, "gift", SALARY, BANK);
        launch();

        // Daily: this month's totals and its day with the rows.
        assertEquals(fmt("MMM yyyy", today), tab.binding.statusText.getText().toString());
        // The daily tab's totals cover today's month only, so groceries from `other` is left out.
        assertTotals("$ 100.00", "- $ 30.00", "$ 70.00");
        List<String> shown = TestApp.texts(tab.binding.itemList);
        assertTrue(shown.toString(), shown.contains(fmt("dd MMMM yyyy", today)));
        assertTrue(shown.toString(), shown.contains("Foods (Wallet)"));
        assertTrue(shown.toString(), shown.contains("Salary (Wallet)"));
        assertFalse(shown.toString(), shown.contains("groceries"));

        // Previous and next period.
        tab.binding.badgeImage.performClick();
        waitMs(600);
        Calendar before = (Calendar) today.clone();
        before.add(Calendar.MONTH, -1);
        assertEquals(fmt("MMM yyyy", before), tab.binding.statusText.getText().toString());
        // When `other` is the previous month the expense is 50 and the net is -50; in January the
        // previous month is last December with no rows, so everything is zero.
        assertTotals("$ 0.00", otherIsPrevious ? "- $ 50.00" : "- $ 0.00", otherIsPrevious ? "- $ 50.00" : "$ 0.00");
        tab.binding.iconView.performClick();
        waitMs(600);
        assertEquals(fmt("MMM yyyy", today), tab.binding.statusText.getText().toString());
        assertTotals("$ 100.00", "- $ 30.00", "$ 70.00");

        // Monthly: the months of this year with their totals.
        tab.binding.tabLayout.getTabAt(1).view.performClick();
        waitMs(600);
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), tab.binding.statusText.getText().toString());
        // Both months fall in this year in either branch, so the year shows income 100, expense
        // 30+50=80 and net 20.
        assertTotals("$ 100.00", "- $ 80.00", "$ 20.00");
        shown = TestApp.texts(tab.binding.itemList);
        // Each month row shows its own net: 100-30=70 for today's month and -50 for `other`.
        assertTrue(shown.toString(), shown.containsAll(List.of(fmt("MMMM yyyy", today), fmt("MMMM yyyy", other), "$ 70.00", "- $ 50.00")));

        // All: one row per year; a year opens its months, a month its days.
        tab.binding.tabLayout.getTabAt(2).view.performClick();
        waitMs(600);
        // All periods together give income 100+20=120, expense 80 and net 40.
        assertTotals("$ 120.00", "- $ 80.00", "$ 40.00");
        String oldYear = String.valueOf(old.get(Calendar.YEAR));
        assertTrue(TestApp.texts(tab.binding.itemList).containsAll(List.of(String.valueOf(today.get(Calendar.YEAR)), oldYear)));
        // Tapping a year row switches to the monthly tab (position 1) for that year, where only
        // the gift of 20 exists.
        tap(tab.binding.itemList, oldYear);
        waitMs(800);
        assertEquals(1, tab.binding.tabLayout.getSelectedTabPosition());
        assertEquals(oldYear, tab.binding.statusText.getText().toString());
        assertTotals("$ 20.00", "- $ 0.00", "$ 20.00");
        // Tapping a month row switches to the daily tab (position 0) for that month.
        tap(tab.binding.itemList, fmt("MMMM yyyy", old));
        waitMs(800);
        assertEquals(0, tab.binding.tabLayout.getSelectedTabPosition());
        assertEquals(fmt("MMM yyyy", old), tab.binding.statusText.getText().toString());
        assertTrue(TestApp.texts(tab.binding.itemList).containsAll(List.of(fmt("dd MMMM yyyy", old), "Salary (Bank)", "gift")));
    }

    @Test
    public void aRecycledRowTakesTheColourOfItsNewRecord() {
        // Two rows of opposite type are needed so that rebinding one holder to the other record
        // changes its colour.
        Calendar today = Calendar.getInstance();
        seed(at(today, 9, 0), "income", 50, "pay", SALARY, WALLET);
        seed(at(today, 10, 0), "expense", 5, "tea", FOODS, WALLET);
        launch();
        View pay = row(find(tab.binding.itemList, "pay"));
        RecyclerView rows = (RecyclerView) pay.getParent();
        app.adapter.TransferViewHolder holder = (app.adapter.TransferViewHolder) rows.getChildViewHolder(pay);
        // Scrolling hands the income row's holder to the expense record.
        rows.getAdapter().bindViewHolder(holder, rows.getChildAdapterPosition(row(find(tab.binding.itemList, "tea"))));
        assertEquals("tea", holder.binding.noteView.getText().toString());
        assertEquals(main.getColor(R.color.expenseColor), holder.binding.amountView.getCurrentTextColor());
    }

    // ---------------------------------------------------------------- job 5

    @Test
    public void addExpenseIncomeAndTransferFromTheTabButton() {
        // With these preferences set, choosing a category or account opens a second chooser for
        // its child, which is why each parent pick below is followed by a child pick.
        premiumWithSubItems();
        launch();
        Calendar today = Calendar.getInstance();

        AddTransactionActivity add = openAdd("Expense");
        pick("Foods");
        pick("Drinks");
        pick("Credit Card");
        pick("Credit Card 02");
        // Date and time are set explicitly so the saved transactionID, which is epoch millis, can
        // be checked against known hours and minutes.
        setDateAndTime(add, today, 8, 5);
        enterAmount(add.binding.amountLayout, "12.5");
        add.binding.titleEdit.setText("coffee");
        save(add, add.binding.saveButton);
        assertEquals("Transaction Added Successfully!", ShadowToast.getTextOfLatestToast());

        add = openAdd("Income");
        pick("Salary");
        pick("Job Salary");
        pick("Bank");
        pick("Bank 01");
        setDateAndTime(add, today, 9, 15);
        enterAmount(add.binding.amountLayout, "200");
        add.binding.titleEdit.setText("salary");
        save(add, add.binding.saveButton);

        add = openAdd("Transfer");
        pick("Bank");
        pick("Bank 02");
        pick("Credit Card");
        pick("Credit Card 01");
        setDateAndTime(add, today, 10, 25);
        enterAmount(add.binding.amountLayout, "40");
        add.binding.titleEdit.setText("pay card");
        save(add, add.binding.saveButton);

        // Rows come back in insert order. For a transfer the from account fills accountID and
        // subAccountID, and the to account fills categoryID and subCategoryID, as seedTransfer
        // also writes it.
        List<String> rows = rows("SELECT type, amount, comment, accountID, subAccountID, categoryID, subCategoryID, dateCode FROM Transactions ORDER BY transactionID");
        // All three were dated today, so they share the same yyMMdd day code.
        String code = fmt("yyMMdd", today);
        assertEquals(List.of(
                "expense|12.5|coffee|0|2|2|9|" + code,
                "income|200|salary|2|5|10|29|" + code,
                "transfer|40|pay card|2|6|0|1|" + code), rows);
        // Formatting each transactionID as HH:mm must give back the picked times, which shows the
        // id is built from the chosen date and time.
        assertEquals(List.of(fmt("HH:mm", at(today, 8, 5)), fmt("HH:mm", at(today, 9, 15)), fmt("HH:mm", at(today, 10, 25))),
                rows("SELECT transactionID FROM Transactions ORDER BY transactionID").stream()
                        .map(id -> new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.parseLong(id))).toList());

        // The transfer counts as neither side: income 200, expense 12.50, net 200-12.50=187.50.
        assertTotals("$ 200.00", "- $ 12.50", "$ 187.50");
        List<String> shown = TestApp.texts(tab.binding.itemList);
        // Row amounts carry no currency symbol; only the expense gets a "- " prefix.
        assertTrue(shown.toString(), shown.containsAll(List.of("Foods (Credit Card)", "coffee", "- 12.50",
                "Salary (Bank)", "salary", "200.00", "Bank → Credit Card", "pay card", "40.00")));
    }

    @Test
    public void expenseOverItsCategoryBudgetShowsTheBudgetProgress() {
        launch();
        // The budget is written straight into the table after launch; the add screen opened next
        // is expected to read it.
        exec("UPDATE Categories SET monthlyBudget = ? WHERE categoryID = ?", 20, FOODS);
        AddTransactionActivity add = openAdd("Expense");
        pick("Foods");
        pick("Wallet");
        enterAmount(add.binding.amountLayout, "25");
        // save() is not used because the screen stays open behind the progress dialog until it is
        // dismissed.
        add.binding.saveButton.performClick();
        waitMs(500);

        Dialog progress = ShadowDialog.getLatestDialog();
        View root = progress.getWindow().getDecorView();
        assertTrue(progress.isShowing());
        assertEquals("Foods", text(root, R.id.limitTitle));
        assertEquals("$ 20.00", text(root, R.id.limitTotal));
        // Paid 25 against a budget of 20 leaves 20-25=-5, shown as "- $ 5.00".
        assertEquals("- $ 25.00", text(root, R.id.limitPaid));
        assertEquals("- $ 5.00", text(root, R.id.limitRemaining));
        // The bar reads 100 even though 25 of 20 is 125%.
        assertEquals(100, ((android.widget.ProgressBar) root.findViewById(R.id.limit_progress)).getProgress());
        // Sub-categories are off in this test, so the sub-limit section stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.subLimitLayout).getVisibility());
        assertFalse(add.isFinishing());
        // The row already exists at this point; btnExit only closes the dialog and finishes the
        // add screen, as the final row check confirms.
        root.findViewById(R.id.btnExit).performClick();
        waitMs(200);
        assertTrue(add.isFinishing());
        assertEquals(List.of("expense|25"), rows("SELECT type, amount FROM Transactions"));
    }

    @Test
    public void saveIsRefusedWithoutAmountCategoryOrAccounts() {
        launch();
        AddTransactionActivity add = openAdd("Expense");
        // Dismisses the chooser that opens after the type is picked, leaving category and account
        // empty so all three errors appear.
        ShadowDialog.getLatestDialog().dismiss();
        add.binding.saveButton.performClick();
        waitMs(200);
        assertNotNull(add.binding.categoryText.getError());
        assertNotNull(add.binding.accountText.getError());
        assertNotNull(add.binding.amountInput.getError());

        // A category and an account, but the amount is zero.
        add.binding.categoryText.performClick();
        waitMs(100);
        pick("Foods");
        pick("Wallet");
        assertEquals(null, add.binding.categoryText.getError());
        // Zero is refused the same way as an empty amount.
        add.binding.amountInput.setText("0");
        add.binding.saveButton.performClick();
        waitMs(200);
        assertNotNull(add.binding.amountInput.getError());

        // A transfer with an amount but no accounts.
        add.binding.cardThird.performClick();
        add.binding.amountInput.setText("5");
        add.binding.saveButton.performClick();
        waitMs(200);
        assertNotNull(add.binding.fromAccountInput.getError());
        assertNotNull(add.binding.toAccountInput.getError());
        assertFalse(add.isFinishing());
        // None of the three refused saves wrote a row.
        assertEquals(List.of(), rows("SELECT type FROM Transactions"));
    }

    // ---------------------------------------------------------------- job 6

    @Test
    public void viewEditAndDeleteATransaction() {
        Calendar today = Calendar.getInstance();
        // seed uses the same millis as the transactionID, so `id` names the seeded row.
        long id = at(today, 12, 30).getTimeInMillis();
        seed(at(today, 12, 30), "expense", 12.5, "lunch", FOODS, WALLET);
        launch();

        ViewTransactionActivity view = openRow("lunch");
        assertEquals("Expense", view.binding.typeTitle.getText().toString());
        assertEquals("Foods", view.binding.categoryInput.getText().toString());
        assertEquals("Wallet", view.binding.accountInput.getText().toString());
        // The view screen shows the stored amount as plain text, "12.5", without the two-decimal
        // list format.
        assertEquals("12.5", view.binding.amountInput.getText().toString());
        assertEquals("lunch", view.binding.noteInput.getText().toString());
        assertEquals(fmt("dd, MMM yy", today), view.binding.dateInput.getText().toString());
        assertEquals("12:30", view.binding.timeInput.getText().toString());

        // Edit: new amount through the calculator, new category and note.
        enterAmount(view.binding.amountLayout, "20");
        view.binding.categoryInput.performClick();
        waitMs(100);
        pick("HouseHold");
        view.binding.noteInput.setText("dinner");
        save(view, view.binding.saveButton);
        assertEquals("Transaction Edited Successfully!", ShadowToast.getTextOfLatestToast());
        // The transactionID is unchanged, so the edit updates the existing row in place rather
        // than inserting a new one.
        assertEquals(List.of(id + "|expense|20|dinner|0|1"), rows("SELECT transactionID, type, amount, comment, categoryID, accountID FROM Transactions"));
        // save() has already returned to main, so the tab has reloaded: the expense is now 20 and
        // the net -20.
        assertTotals("$ 0.00", "- $ 20.00", "- $ 20.00");

        // Delete.
        view = openRow("dinner");
        // On this screen editButton opens the delete confirmation, an AlertDialog with a positive
        // button.
        view.binding.editButton.performClick();
        waitMs(200);
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitMs(300);
        assertTrue(view.isFinishing());
        assertEquals("Transaction Deleted Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows("SELECT transactionID FROM Transactions"));
        // The Date table loses its day code too once its last transaction is deleted.
        assertEquals(List.of(), rows("SELECT dateCode FROM Date"));
        // save() is not used here because deletion is confirmed in a dialog, not with the save
        // button; the tab still has to reload.
        returnToMain();
        assertTotals("$ 0.00", "- $ 0.00", "$ 0.00");
    }

    @Test
    public void transferKeepsFromAndToTheRightWayRound() {
        Calendar today = Calendar.getInstance();
        long id = at(today, 7, 45).getTimeInMillis();
        // seedTransfer stores Bank in the account slot and Wallet in the category slot, which the
        // list shows as "Bank → Wallet".
        seedTransfer(at(today, 7, 45), 60, "to wallet", BANK, WALLET);
        launch();
        assertTrue(TestApp.texts(tab.binding.itemList).contains("Bank → Wallet"));
        // A transfer counts as neither income nor expense.
        assertTotals("$ 0.00", "- $ 0.00", "$ 0.00");

        ViewTransactionActivity view = openRow("to wallet");
        assertEquals("Transfer", view.binding.typeTitle.getText().toString());
        assertEquals("Bank", view.binding.fromAccountInput.getText().toString());
        assertEquals("Wallet", view.binding.toAccountInput.getText().toString());
        assertEquals(View.VISIBLE, view.binding.transferLayout.getVisibility());
        assertEquals(View.GONE, view.binding.entryLayout.getVisibility());

        enterAmount(view.binding.amountLayout, "65");
        save(view, view.binding.saveButton);
        // After the edit the from account is still in accountID and the to account in categoryID,
        // so the direction is not swapped.
        assertEquals(List.of(id + "|transfer|65|" + BANK + "|" + WALLET),
                rows("SELECT transactionID, type, amount, accountID, categoryID FROM Transactions"));
    }

    // ---------------------------------------------------------------- job 7

    @Test
    public void receiptImageIsUploadedKeptOnTheRowAndShownAgain() throws Exception {
        // Uploads land under this folder, so the test can list what was stored.
        FirebaseStorage.rootDir = temp.newFolder("storage");
        // The subscribed preference unlocks the image button;
        // imageButtonLeadsUnpaidUsersToBuyPremium shows what a free user sees instead.
        putPrefs("subscribed", true);
        // The credential's uid names the upload folder, images/user-7, listed below.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-7", null));
        // With the permission already granted, tapping the image icon starts the content chooser
        // that pickImage answers.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        launch();

        AddTransactionActivity add = openAdd("Expense");
        pick("Foods");
        pick("Wallet");
        enterAmount(add.binding.amountLayout, "9");
        add.binding.titleEdit.setText("receipt");
        add.binding.addImageIcon.performClick();
        waitMs(200);
        pickImage(add);
        assertEquals(View.VISIBLE, add.binding.attachmentImage.getVisibility());
        assertEquals(View.GONE, add.binding.addImageIcon.getVisibility());
        save(add, add.binding.saveButton);

        // Exactly one upload happened for the one saved transaction.
        File[] uploaded = new File(FirebaseStorage.rootDir, "images/user-7").listFiles();
        assertEquals(1, uploaded.length);
        // The stored imageURL is the file URI of the uploaded copy, not of the picked PNG.
        String url = Uri.fromFile(uploaded[0]).toString();
        assertEquals(List.of("receipt|" + url), rows("SELECT comment, imageURL FROM Transactions"));

        ViewTransactionActivity view = openRow("receipt");
        // The view screen loads the URL into its draft and shows the image in place of the add
        // icon.
        assertEquals(url, view.draft.photoUrl);
        assertEquals(View.VISIBLE, view.binding.attachmentImage.getVisibility());
        assertEquals(View.GONE, view.binding.addImageIcon.getVisibility());
    }

    @Test
    public void imageAddedOnTheViewScreenIsUploadedWhenSaved() throws Exception {
        FirebaseStorage.rootDir = temp.newFolder("storage");
        // The lifetime preference unlocks images just as subscribed does.
        putPrefs("lifetime", true);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-9", null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Calendar today = Calendar.getInstance();
        long id = at(today, 11, 0).getTimeInMillis();
        seed(at(today, 11, 0), "expense", 8, "taxi", FOODS, WALLET);
        launch();

        ViewTransactionActivity view = openRow("taxi");
        view.binding.addImageIcon.performClick();
        waitMs(200);
        pickImage(view);
        assertEquals(View.VISIBLE, view.binding.attachmentImage.getVisibility());
        save(view, view.binding.saveButton);

        File[] uploaded = new File(FirebaseStorage.rootDir, "images/user-9").listFiles();
        assertEquals(1, uploaded.length);
        assertEquals(List.of(id + "|taxi|" + Uri.fromFile(uploaded[0])), rows("SELECT transactionID, comment, imageURL FROM Transactions"));
    }

    @Test
    public void editingATransferKeepsItsImage() throws Exception {
        Calendar today = Calendar.getInstance();
        seedTransfer(at(today, 8, 0), 40, "rent", BANK, WALLET);
        // The file only has to exist; the UPDATE has no WHERE because the seeded transfer is the
        // only row.
        String url = Uri.fromFile(temp.newFile("receipt.jpg")).toString();
        exec("UPDATE Transactions SET imageURL = ?", url);
        launch();

        ViewTransactionActivity view = openRow("rent");
        view.binding.noteInput.setText("rent paid");
        save(view, view.binding.saveButton);
        // Saving an edit that does not touch the image keeps the stored URL.
        assertEquals(List.of("rent paid|" + url), rows("SELECT comment, imageURL FROM Transactions"));
        view = openRow("rent paid");
        assertEquals(View.VISIBLE, view.binding.attachmentImage.getVisibility());
    }

    @Test
    public void imageButtonLeadsUnpaidUsersToBuyPremium() {
        // Signed in but with no premium preference, so the image button should lead to the
        // purchase screen.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-8", null));
        launch();
        AddTransactionActivity add = openAdd("Expense");
        ShadowDialog.getLatestDialog().dismiss();
        add.binding.addImageIcon.performClick();
        waitMs(200);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(BuyPremiumActivity.class.getName(), next.getComponent().getClassName());
        // The add screen finishes as it hands off to BuyPremiumActivity.
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFailedUploadLeavesTheTransactionToSaveAgain() throws Exception {
        // The root is a plain file rather than a folder, so storing the upload fails.
        FirebaseStorage.rootDir = temp.newFile("not-a-folder");
        putPrefs("subscribed", true);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-10", null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The seeded row gives openRow something to open later, and it is the only row expected
        // after the failed add.
        seed(at(Calendar.getInstance(), 11, 0), "expense", 8, "taxi", FOODS, WALLET);
        launch();
        // The toast shown when the upload fails.
        String noConnection = "Something went wrong! Please check your internet connection and try again!";

        AddTransactionActivity add = openAdd("Expense");
        pick("Foods");
        pick("Wallet");
        enterAmount(add.binding.amountLayout, "9");
        add.binding.addImageIcon.performClick();
        waitMs(200);
        pickImage(add);
        add.binding.saveButton.performClick();
        waitMs(500);
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        // After the failure the upload dialog is closed and the save button is enabled again, so
        // the user can retry; no new row was written.
        assertFalse(add.uploadDialog.isShowing());
        assertTrue(add.binding.saveButton.isEnabled());
        assertFalse(add.isFinishing());
        assertEquals(List.of("taxi"), rows("SELECT comment FROM Transactions"));

        // Clearing the toasts makes sure the next check sees a new failure toast, not the one left
        // from the add screen.
        ShadowToast.reset();
        ViewTransactionActivity view = openRow("taxi");
        view.binding.addImageIcon.performClick();
        waitMs(200);
        pickImage(view);
        view.binding.saveButton.performClick();
        waitMs(500);
        assertEquals(noConnection, ShadowToast.getTextOfLatestToast());
        assertFalse(view.uploadDialog.isShowing());
        assertFalse(view.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void carryForwardShowsTheNetOfAllPeriods() {
        // The CFPB preference switches on carry-forward before the screen starts.
        putPrefs("CFPB", true);
        Calendar today = Calendar.getInstance();
        seed(at(today, 9, 0), "expense", 30, "lunch", FOODS, WALLET);
        // Last year's income of 500 is outside this month but is carried into the net.
        seed(at(day(today.get(Calendar.YEAR) - 1, Calendar.MARCH, 3), 9, 0), "income", 500, "old pay", SALARY, BANK);
        launch();
        // Income and expense stay this month's; only the net carries the earlier balance.
        assertTotals("$ 0.00", "- $ 30.00", "$ 470.00");
    }

    @Test
    public void customRangeListsTheDaysInsideItWithTheirTotals() {
        Calendar today = Calendar.getInstance();
        // All three days are last year, so today's daily view stays empty and only the range
        // decides what is shown.
        Calendar early = day(today.get(Calendar.YEAR) - 1, Calendar.JANUARY, 10);
        Calendar inside = day(today.get(Calendar.YEAR) - 1, Calendar.JANUARY, 20);
        Calendar late = day(today.get(Calendar.YEAR) - 1, Calendar.FEBRUARY, 5);
        seed(at(early, 9, 0), "expense", 5, "before", FOODS, WALLET);
        seed(at(inside, 9, 0), "expense", 7, "inside", FOODS, WALLET);
        seed(at(inside, 10, 0), "income", 11, "inside pay", SALARY, WALLET);
        seed(at(late, 9, 0), "expense", 13, "after", FOODS, WALLET);
        launch();

        // Tab 3 opens a MaterialDatePicker as a child fragment of the tab; the loop below finds
        // it.
        tab.binding.tabLayout.getTabAt(3).view.performClick();
        waitMs(800);
        MaterialDatePicker<?> picker = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MaterialDatePicker) {
                picker = (MaterialDatePicker<?>) f;
            }
        }
        assertNotNull("the range picker opens", picker);
        // The picker's private dateSelector is read by reflection so the range can be set without
        // tapping the calendar grid.
        RangeDateSelector range = ReflectionHelpers.getField(picker, "dateSelector");
        // The range runs from early's UTC midnight to the day before `late`, so early and inside
        // are included and late is not.
        range.setSelection(new Pair<>(utc(early, 0), utc(late, -1)));
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        waitMs(400);

        // Inside the range: expense 5+7=12, income 11, net 11-12=-1.
        assertTotals("$ 11.00", "- $ 12.00", "- $ 1.00");
        List<String> days = new ArrayList<>();
        // The adapter's items are DaySummary objects, one per day with rows, listed newest first:
        // inside, then early.
        for (Object day : ((app.adapter.RecordAdapter) tab.binding.itemList.getAdapter()).items) {
            days.add(((app.callbacks.DaySummary) day).date);
        }
        assertEquals(List.of(fmt("dd MMMM yyyy", inside), fmt("dd MMMM yyyy", early)), days);
        assertTrue(TestApp.texts(tab.binding.itemList).containsAll(List.of("inside", "inside pay")));
    }

    // ---------------------------------------------------------------- helpers

    private void launch() {
        // The wait lets main attach its fragments before the search; if several
        // PeriodFilterFragments were present, the last one would win.
        main = TestApp.launch();
        waitMs(500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PeriodFilterFragment) {
                tab = (PeriodFilterFragment) f;
            }
        }
        assertNotNull("transactions tab", tab);
    }

    private void premiumWithSubItems() {
        putPrefs("subscribed", true);
        putPrefs("subCategories", true);
        putPrefs("subAccounts", true);
    }

    private void putPrefs(String key, boolean value) {
        // commit() writes synchronously, unlike apply(), so the value is stored before launch or
        // any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** Taps the tab's button and picks the type in the chooser that opens with the screen. */
    private AddTransactionActivity openAdd(String type) {
        tab.binding.fab.performClick();
        waitMs(100);
        // follow returns the screen started from main, cast to the expected class; a different
        // screen would throw ClassCastException here.
        AddTransactionActivity add = (AddTransactionActivity) TestApp.follow(main);
        waitMs(300);
        // Picking the type opens the next chooser, which the caller's first pick answers.
        pick(type);
        return add;
    }

    /** Taps a transaction row of the list and returns the view screen it opens. */
    private ViewTransactionActivity openRow(String note) {
        tap(tab.binding.itemList, note);
        waitMs(200);
        ViewTransactionActivity view = (ViewTransactionActivity) TestApp.follow(main);
        waitMs(300);
        return view;
    }

    /** Taps the row showing text in the latest dialog, then lets the next one open. */
    private void pick(String text) {
        // Uses whichever dialog is newest at call time, so each pick has to wait for the previous
        // one to open its successor.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        waitMs(400);
    }

    private void setDateAndTime(AddTransactionActivity add, Calendar day, int hour, int minute) {
        add.binding.dateInput.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the field is passed on
        // unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.binding.timeInput.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitMs(100);
    }

    /** Opens the calculator from the amount view, types the digits and presses OK. */
    private void enterAmount(View amountView, String digits) {
        // The amount view's context is its screen, which must be a FragmentActivity to hold the
        // calculator fragment.
        FragmentActivity screen = (FragmentActivity) amountView.getContext();
        amountView.performClick();
        waitMs(300);
        DialogFragment calc = null;
        // The calculator is a DialogFragment; if more than one were present, the last one found
        // would be used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.maltaisn.calcdialog.CalcDialog) {
                calc = (DialogFragment) f;
            }
        }
        assertNotNull("the calculator opens", calc);
        View root = calc.getDialog().getWindow().getDecorView();
        // Clear first so an amount already shown, such as 12.5 on the view screen, is replaced
        // rather than added to; each character of digits, the "." included, is then tapped as a
        // key.
        tap(root, "Clear");
        for (char c : digits.toCharArray()) {
            tap(root, String.valueOf(c));
        }
        tap(root, "OK");
        waitMs(200);
    }

    /**
     * Works for both add and view screens; a screen that stays open, for example on a validation
     * error, fails the assertion.
     */
    private void save(Activity screen, View button) {
        button.performClick();
        waitMs(500);
        assertTrue(screen.getClass().getSimpleName() + " closes after saving", screen.isFinishing());
        returnToMain();
    }

    /** Hands the image chooser's result back to the screen that asked for it. */
    private void pickImage(Activity screen) throws Exception {
        // The screen must have started an activity for result, and the assertion requires it to be
        // a GET_CONTENT chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // A real 40x30 PNG is written so the screen receives a decodable image file.
        File png = File.createTempFile("receipt", ".png", temp.getRoot());
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the PNG's file URI, as a picker would return it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitMs(200);
    }

    /** The user comes back to the main screen: it pauses and resumes, and the tab reloads. */
    private void returnToMain() {
        // Pausing and then resuming through Activity's performResume replays a return to main so
        // the tab reloads; the (boolean, String) parameter list must match that method in the SDK
        // Robolectric runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        waitMs(500);
    }

    private void assertTotals(String income, String expense, String net) {
        // The labels hold income, expense and net in that order, which is the order assertTotals
        // takes.
        assertEquals(List.of(income, expense, net), List.of(tab.binding.titleText.getText().toString(),
                tab.binding.subtitleText.getText().toString(), tab.binding.captionText.getText().toString()));
    }

    /**
     * The record's id is the millis of `when`, and the day, month and year codes come from the
     * same millis.
     */
    private void seed(Calendar when, String type, double amount, String note, int category, int account) {
        long millis = when.getTimeInMillis();
        // A new BudgetDatabase per call writes straight to storage, so a later launch or reload
        // reads the row.
        new BudgetDatabase(RuntimeEnvironment.getApplication()).saveTransaction(new TransactionRecord(millis, type, amount, note, "",
                account, 9999, category, 9999, code("yyMMdd", millis), code("yyMM", millis), code("yyyy", millis)));
    }

    private void seedTransfer(Calendar when, double amount, String note, int from, int to) {
        long millis = when.getTimeInMillis();
        // `from` fills the account slot and `to` the category slot, matching how the add screen
        // saves transfers.
        new BudgetDatabase(RuntimeEnvironment.getApplication()).saveTransaction(new TransactionRecord(millis, "transfer", amount, note, "",
                from, 9999, to, 9999, code("yyMMdd", millis), code("yyMM", millis), code("yyyy", millis)));
    }

    private void exec(String sql, Object... args) {
        // Arguments are bound to the ? placeholders; the database is closed right after.
        SQLiteDatabase db = new BudgetDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL(sql, args);
        db.close();
    }

    /** Rows of a query, columns joined with "|". */
    private List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = new BudgetDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Every column is read as text; a null column is appended as the word "null" by
        // StringBuilder.
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // The first column gets no separator, so a row of three columns reads "a|b|c".
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                out.add(row.toString());
            }
        }
        db.close();
        return out;
    }

    private static int code(String pattern, long millis) {
        // The formatted digits are parsed as an int, so a leading zero is dropped: the text "0503"
        // becomes 503.
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.getDefault()).format(millis));
    }

    private static String fmt(String pattern, Calendar when) {
        // Uses the default locale, as code() does, so month names follow the JVM's locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(when.getTime());
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the result is midnight of that day; month is zero-based
        // (JANUARY is 0).
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    private static Calendar at(Calendar day, int hour, int minute) {
        // Clones so the passed day is not changed; zeroing seconds and millis makes the millis id
        // match one computed separately from the same day and time.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The picker's value for that day (UTC midnight), shifted by some days. */
    private static long utc(Calendar day, int shiftDays) {
        // Interpreted in UTC so the value is the picker's midnight for that day; Calendar is
        // lenient, so a day of 0 rolls back to the last day of the previous month.
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) + shiftDays);
        return c.getTimeInMillis();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper ms of clock forward, letting worker threads finish in between. */
    private static void waitMs(long ms) {
        // Each step idles the looper 50 ms of clock and then sleeps 10 ms of real time; 600 gives
        // 12 steps, and 130 rounds up to 3 steps (150 ms).
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        TestApp.settle();
    }

    /** Clicks the nearest clickable view holding the shown text under root. */
    private static void tap(View root, String text) {
        // Fails with the visible texts listed when nothing under root shows exactly that text.
        View v = find(root, text);
        assertNotNull("no view shows " + text + " in " + TestApp.texts(root), v);
        // A label is often not clickable itself, so the climb stops at the first ancestor with a
        // click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The list row (a child of a RecyclerView) that holds view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, so the view passed in must sit inside a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so text in a GONE or invisible layout never matches.
        if (!view.isShown()) {
            return null;
        }
        // Matches on exact text, depth-first in child order; the first match wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the app's statistics, budget and account and category management screens under
 * Robolectric, checking both what they show and what they write to the database. Each test
 * launches the main activity and seeds transactions straight through BudgetDatabase, using day
 * codes built by day(). It then switches to a page and clicks through cards, popup menus and
 * dialogs. The app posts its work with delays, so every click is followed by later(), which moves
 * the main looper clock forward and settles before anything is read. Static fields on MainActivity
 * are reset before and after each test so one run's values do not carry into the next.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import app.budget.storage.BudgetDatabase;
import app.listing.AccountViewHolder;
import app.listing.CategoryViewHolder;
import app.listing.DetailViewHolder;
import app.listing.SummaryViewHolder;
import app.model.TransactionRecord;
import app.settings.OverviewFragment;
import app.settings.SettingsFragment;
import app.settings.TransactionSummaryFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.datepicker.MaterialDatePicker;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Jobs 8-13: statistics, the category and account reports, budgets, and managing accounts,
 * categories and their sub-items, each run from its start through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReportsAndListsTest {

    // Seeded ids (SplashActivity): categories 0 HouseHold, 2 Foods, 10 Salary; accounts 0 Credit
    // Card, 1 Wallet, 2 Bank.
    private static final int HOUSEHOLD = 0, FOODS = 2, SALARY = 10;
    private static final int CREDIT_CARD = 0, WALLET = 1;

    @Before
    @After
    public void resetStatics() {
        TestApp.settle();
        TestApp.close();
        // These fields are static and outlive each test in the same JVM. Restoring the dollar
        // symbol and the #,##0.00 pattern keeps expected strings such as "$ 65.00" valid.
        MainActivity.currencySymbol = "$";
        MainActivity.amountFormat = new DecimalFormat("#,##0.00");
        MainActivity.refreshIncome = false;
        MainActivity.refreshExpense = false;
        MainActivity.refreshAccounts = false;
        MainActivity.refreshCategories = false;
        MainActivity.refreshTransactions = false;
        MainActivity.restoreCompleted = false;
    }

    // ---- one test per job -------------------------------------------------------------------

    @Test
    public void job8_statisticsByCategoryAndAccountForEachPeriod() {
        Activity main = TestApp.launch();
        BudgetDatabase db = new BudgetDatabase(main);
        // Three transactions fall in this month and one, 7 on Foods, a month earlier. This month's
        // expenses are 40 + 25 = 65, and all time adds up to 72.
        save(db, 1, "expense", 40, CREDIT_CARD, FOODS, day(0, 0));
        save(db, 2, "expense", 25, WALLET, HOUSEHOLD, day(0, 0));
        save(db, 3, "income", 100, WALLET, SALARY, day(0, 0));
        save(db, 4, "expense", 7, CREDIT_CARD, FOODS, day(-1, 0));
        TransactionSummaryFragment stats = (TransactionSummaryFragment) TestApp.showPage(main, 1);

        pickPeriod(stats, R.id.thisMonth);
        // Foods 40 / 65 rounds to 61.54 % and HouseHold 25 / 65 to 38.46 %. The rows run from the
        // larger share down, while the pie values are asserted smallest first.
        assertEquals("- $ 65.00", stats.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(25f, 40f), values(stats.binding.pieChartFirst));
        assertEquals(Arrays.asList("Foods", "- 40.00", "61.54 %", "HouseHold", "- 25.00", "38.46 %"), rows(stats.binding.recyclerView));

        // Clicking the chart card switches to income, where only the 100 salary counts, so Salary
        // takes 100 %.
        stats.binding.chartCard.performClick();
        later(150);
        assertEquals("$ 100.00", stats.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(100f), values(stats.binding.pieChartFirst));
        assertEquals(Arrays.asList("Salary", "100.00", "100.00 %"), rows(stats.binding.recyclerView));

        // The header card turns to accounts. The labels are income, expense and balance (100 − 65
        // = 35). Each account row gives name, income, expense and net: Wallet 100 − 25 = 75,
        // Credit Card 0 − 40 = -40.
        stats.binding.headerCard.performClick();
        later(150);
        assertEquals(Arrays.asList("$ 100.00", "- $ 65.00", "$ 35.00"), labels(stats));
        assertEquals(Arrays.asList(100f, 65f), values(stats.binding.pieChartSecond));
        assertEquals(Arrays.asList("Wallet", "100.00", "- 25.00", "75.00", "Credit Card", "0.00", "- 40.00", "-40.00"),
                rows(stats.binding.recyclerView));

        // Last month holds only the 7 expense on Credit Card.
        pickPeriod(stats, R.id.lastMonth);
        assertEquals("Last Month", stats.binding.periodText.getText().toString());
        assertEquals(Arrays.asList("Credit Card", "0.00", "- 7.00", "-7.00"), rows(stats.binding.recyclerView));

        // summaryCard brings the title back to an expense total before the year is picked.
        stats.binding.summaryCard.performClick();
        later(150);
        pickPeriod(stats, R.id.thisYear);
        // Day codes are yyMMdd, so dividing by 10000 leaves the two-digit year. When last month
        // lies in the previous year, this year's total stays at 65 instead of 72.
        boolean lastMonthThisYear = day(-1, 0) / 10000 == day(0, 0) / 10000;
        assertEquals(lastMonthThisYear ? "- $ 72.00" : "- $ 65.00", stats.binding.titleText.getText().toString());

        pickPeriod(stats, R.id.allTime);
        assertEquals("- $ 72.00", stats.binding.titleText.getText().toString());
        // Over all time Foods is 40 + 7 = 47, giving 47 / 72 = 65.28 % against HouseHold's 25 / 72
        // = 34.72 %.
        assertEquals(Arrays.asList("Foods", "- 47.00", "65.28 %", "HouseHold", "- 25.00", "34.72 %"), rows(stats.binding.recyclerView));

        // Custom: typed into the range picker's text fields, from two months back to tomorrow.
        pickPeriod(stats, R.id.customPeriod);
        // Two months back to tomorrow covers every seeded day, so the total is 72. Today to
        // tomorrow leaves out last month's 7 and gives 65.
        pickRange(stats, -2, 1);
        assertEquals("- $ 72.00", stats.binding.titleText.getText().toString());
        pickPeriod(stats, R.id.customPeriod);
        pickRange(stats, 0, 1);
        assertEquals("- $ 65.00", stats.binding.titleText.getText().toString());
    }

    @Test
    public void job9_statisticsRowsOpenTheirReportsWithTheSameTotals() {
        Activity main = TestApp.launch();
        BudgetDatabase db = new BudgetDatabase(main);
        save(db, 1, "expense", 40, CREDIT_CARD, FOODS, day(0, 0));
        // Both expenses are on Foods, so a single Foods row totals 65, split across two accounts.
        save(db, 2, "expense", 25, WALLET, FOODS, day(0, 0));
        save(db, 3, "income", 100, WALLET, SALARY, day(0, 0));
        // A transfer keeps the target account in the category slot.
        save(db, 4, "transfer", 30, WALLET, CREDIT_CARD, day(0, 0));
        TransactionSummaryFragment stats = (TransactionSummaryFragment) TestApp.showPage(main, 1);
        pickPeriod(stats, R.id.thisMonth);
        // Called only for its wait, so the rows are laid out before getChildAt reads them.
        rows(stats.binding.recyclerView);

        // The first row is Foods. The report it opens must carry the same start key as the
        // statistics page and the Foods category id.
        stats.binding.recyclerView.getChildAt(0).performClick();
        later(150);
        ViewCategoryActivity category = (ViewCategoryActivity) TestApp.follow(main);
        later(50);
        assertEquals(stats.startKey, category.startDate);
        assertEquals(FOODS, category.categoryId);
        List<String> shown = TestApp.texts(category.getWindow().getDecorView());
        // The report header repeats the 65 total, and each transaction line names its category
        // with its account in brackets.
        assertEquals(Arrays.asList("Foods", "This Month", "Net Expense", "- 65.00"), shown.subList(0, 4));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("- $ 65.00", "Foods (Wallet)", "- 25.00", "Foods (Credit Card)", "- 40.00")));

        stats.binding.headerCard.performClick();
        later(150);
        // The 30 transfer counts as expense for Wallet (25 + 30 = 55, net 45) and as income for
        // Credit Card (30 − 40 = -10).
        assertEquals(Arrays.asList("Wallet", "100.00", "- 55.00", "45.00", "Credit Card", "30.00", "- 40.00", "-10.00"),
                rows(stats.binding.recyclerView));
        stats.binding.recyclerView.getChildAt(0).performClick();
        later(150);
        ViewAccountActivity account = (ViewAccountActivity) TestApp.follow(main);
        later(50);
        assertEquals(WALLET, account.accountId);
        shown = TestApp.texts(account.getWindow().getDecorView());
        // The account report lists balance first, then income and expense, matching the Wallet row
        // above.
        assertEquals(Arrays.asList("Wallet", "This Month", "$ 45.00", "$ 100.00", "- $ 55.00"), shown.subList(0, 5));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Wallet → Credit Card", "Salary (Wallet)", "Foods (Wallet)")));
    }

    @Test
    public void job10_budgetTabAddsEditsAndDeletesBudgets() {
        Activity main = TestApp.launch();
        BudgetDatabase db = new BudgetDatabase(main);
        save(db, 1, "expense", 40, CREDIT_CARD, FOODS, day(0, 0));
        save(db, 2, "expense", 25, WALLET, FOODS, day(0, 0));
        OverviewFragment budget = (OverviewFragment) TestApp.showPage(main, 2);

        // Categories tab: pick Foods and type 100.
        budget.binding.fab.performClick();
        later(150);
        // Row 2 of the picker is Foods, the category to be budgeted.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(2131362356);
        assertEquals("Foods", rows(items).get(2));
        items.getChildAt(2).performClick();
        later(200);
        typeAmount("100");
        // Typing 100 is written to the Foods row's monthlyBudget. The list then shows 100 − 65
        // spent = 35 remaining.
        assertEquals(Arrays.asList("100"), query(main, "SELECT monthlyBudget FROM Categories WHERE categoryID = ?", FOODS));
        assertEquals(Arrays.asList("Foods", "Remaining", "- $ 65.00", "$ 100.00", "$ 35.00"), rows(budget.binding.itemList));

        // Edit from the row's dialog.
        budget.binding.itemList.getChildAt(0).performClick();
        later(50);
        Dialog row = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(row.getWindow().getDecorView()).containsAll(Arrays.asList("$ 100.00", "- $ 65.00", "$ 35.00")));
        row.findViewById(2131362079).performClick();
        later(50);
        typeAmount("50");
        // Lowering the budget to 50 against 65 spent makes the remaining -15.
        assertEquals(Arrays.asList("Foods", "Remaining", "- $ 65.00", "$ 50.00", "- $ 15.00"), rows(budget.binding.itemList));

        // Delete from the row's dialog: the budget is cleared and the row leaves the list.
        budget.binding.itemList.getChildAt(0).performClick();
        later(50);
        ShadowDialog.getLatestDialog().findViewById(2131362358).performClick();
        later(200);
        // Deleting sets monthlyBudget back to 0 rather than removing the category, and the list
        // then has no rows.
        assertEquals(Arrays.asList("0"), query(main, "SELECT monthlyBudget FROM Categories WHERE categoryID = ?", FOODS));
        assertEquals(0, itemCount(budget.binding.itemList));

        // Accounts tab: pick Credit Card and type 30.
        budget.binding.headerCard.performClick();
        later(150);
        budget.binding.fab.performClick();
        later(150);
        items = ShadowDialog.getLatestDialog().findViewById(2131362356);
        assertEquals(Arrays.asList("Credit Card", "Wallet", "Bank"), rows(items));
        items.getChildAt(0).performClick();
        later(200);
        typeAmount("30");
        assertEquals(Arrays.asList("30"), query(main, "SELECT monthlyBudget FROM Accounts WHERE accountID = ?", CREDIT_CARD));
        // Credit Card's 40 spent against a budget of 30 leaves -10.
        assertEquals(Arrays.asList("Credit Card", "Remaining", "- $ 40.00", "$ 30.00", "- $ 10.00"), rows(budget.binding.itemList));
    }

    @Test
    public void job11_manageAccounts() {
        Activity main = TestApp.launch();
        EditAccountActivity screen = openAccounts(main);
        // Each account contributes two texts, its name and its sub-account count, so three
        // accounts give six entries.
        assertEquals(Arrays.asList("Credit Card", "Sub Accounts (3)", "Wallet", "Sub Accounts (1)", "Bank", "Sub Accounts (2)"),
                rows(screen.binding.recyclerView));

        // Add: icon grid, then the sheet with the name.
        screen.binding.addButton.performClick();
        later(50);
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(2131362356);
        rows(icons);
        // Grid position 5 is the chosen icon and is stored as iconPosition 5, as accountRow
        // confirms below.
        icons.getChildAt(5).performClick();
        later(50);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(2131362267)).setText("Savings");
        sheet.findViewById(2131362375).performClick();
        later(50);
        // The new account is the fourth, so its texts sit at indices 6 and 7 and the title count
        // rises to 4.
        assertEquals(Arrays.asList("Savings", "Sub Accounts (0)"), rows(screen.binding.recyclerView).subList(6, 8));
        assertEquals("Accounts (4)", screen.binding.titleText.getText().toString());
        assertEquals("Savings|5", accountRow(screen, "Savings"));

        // Edit it.
        accountHolder(screen, 3).binding.manageButton.performClick();
        later(150);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("Savings", ((EditText) sheet.findViewById(2131362267)).getText().toString());
        ((EditText) sheet.findViewById(2131362267)).setText("Savings box");
        sheet.findViewById(2131362375).performClick();
        later(50);
        assertEquals("Savings box", rows(screen.binding.recyclerView).get(6));
        assertEquals("Savings box|5", accountRow(screen, "Savings box"));

        // Delete it.
        accountHolder(screen, 3).binding.editButton.performClick();
        later(150);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this account?", ((android.widget.TextView) confirm.findViewById(2131362131)).getText().toString());
        assertEquals("Delete", ((android.widget.TextView) confirm.findViewById(2131362047)).getText().toString());
        confirm.findViewById(2131362047).performClick();
        later(50);
        // Back to six texts, and the renamed row is gone from the table.
        assertEquals(6, rows(screen.binding.recyclerView).size());
        assertNull(accountRow(screen, "Savings box"));
    }

    @Test
    public void job12_manageExpenseAndIncomeCategories() {
        Activity main = TestApp.launch();
        SettingsFragment settings = (SettingsFragment) TestApp.showPage(main, 3);

        settings.binding.layoutSeventh.performClick();
        EditCategoryActivity expense = (EditCategoryActivity) TestApp.follow(main);
        later(50);
        assertEquals("expense", expense.type);
        // Ten expense categories are seeded, so the added one lands at adapter position 10.
        assertEquals(10, itemCount(expense.binding.recyclerView));
        addCategory(expense, "Pets", "80");
        assertEquals(11, itemCount(expense.binding.recyclerView));
        // The budget typed on add is stored with the category; categoryRow joins name, type and
        // monthlyBudget.
        assertEquals("Pets|expense|80", categoryRow(main, "Pets"));
        CategoryViewHolder row = categoryHolder(expense, 10);
        assertEquals("Pets", row.binding.title.getText().toString());

        row.binding.manageButton.performClick();
        later(150);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(2131362267)).setText("Pet food");
        ((EditText) sheet.findViewById(2131361929)).setText("90");
        // The new name and the new budget of 90 are saved together by one click.
        sheet.findViewById(2131362375).performClick();
        later(50);
        assertEquals("Pet food|expense|90", categoryRow(main, "Pet food"));
        assertEquals("Pet food", categoryHolder(expense, 10).binding.title.getText().toString());

        categoryHolder(expense, 10).binding.editButton.performClick();
        later(150);
        // Confirming deletion removes the row, and the count returns to 10.
        ShadowDialog.getLatestDialog().findViewById(2131362047).performClick();
        later(50);
        assertNull(categoryRow(main, "Pet food"));
        assertEquals(10, itemCount(expense.binding.recyclerView));
        // Closes the expense editor before the settings page opens the income one.
        expense.finish();

        settings.binding.layoutNinth.performClick();
        EditCategoryActivity income = (EditCategoryActivity) TestApp.follow(main);
        later(50);
        assertEquals("Income Categories (4)", income.binding.titleText.getText().toString());
        // Income categories show no budget field, so none is typed and the stored budget is 0.
        addCategory(income, "Rent", null);
        assertEquals("Income Categories (5)", income.binding.titleText.getText().toString());
        assertEquals("Rent|income|0", categoryRow(main, "Rent"));
    }

    @Test
    public void job13_subAccountsAndSubCategories() {
        Activity main = TestApp.launch();
        SettingsFragment settings = (SettingsFragment) TestApp.showPage(main, 3);
        settings.binding.layoutFirst.performClick();
        EditAccountActivity accounts = (EditAccountActivity) TestApp.follow(main);
        later(50);
        rows(accounts.binding.recyclerView);
        // Child 2 is Bank, whose two seeded sub-accounts are listed under its name.
        accounts.binding.recyclerView.getChildAt(2).performClick();
        EditSubAccountActivity bank = (EditSubAccountActivity) TestApp.follow(accounts);
        later(50);
        assertEquals(Arrays.asList("Bank", "Bank 01", "Bank 02"), TestApp.texts(bank.getWindow().getDecorView()));

        bank.binding.fab.performClick();
        later(50);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.transf)).setText("Bank 03");
        add.findViewById(R.id.fab2).performClick();
        later(50);
        // The added sub-account goes to the end of the list.
        assertEquals(Arrays.asList("Bank", "Bank 01", "Bank 02", "Bank 03"), TestApp.texts(bank.getWindow().getDecorView()));

        ((SummaryViewHolder) bank.binding.recyclerView.findViewHolderForAdapterPosition(2)).binding.manageButton.performClick();
        later(150);
        // This is the sheet of position 2, which holds Bank 03, and it is renamed to Bank Three.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131362267)).setText("Bank Three");
        rename.findViewById(2131362375).performClick();
        later(50);
        assertEquals(Arrays.asList("Bank", "Bank 01", "Bank 02", "Bank Three"), TestApp.texts(bank.getWindow().getDecorView()));

        ((SummaryViewHolder) bank.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.editButton.performClick();
        later(150);
        // Deleting position 0 removes Bank 01, both from the screen and from the SubAccounts rows
        // with accountID 2.
        ShadowDialog.getLatestDialog().findViewById(2131362047).performClick();
        later(50);
        assertEquals(Arrays.asList("Bank", "Bank 02", "Bank Three"), TestApp.texts(bank.getWindow().getDecorView()));
        assertEquals(Arrays.asList("Bank 02", "Bank Three"), subNames(bank, "SubAccounts", "accountID", 2));
        bank.finish();

        settings.binding.layoutSeventh.performClick();
        EditCategoryActivity categories = (EditCategoryActivity) TestApp.follow(main);
        later(50);
        rows(categories.binding.recyclerView);
        // FOODS doubles as a child index here; it works because the Foods row is third in the
        // list, as the header text below confirms.
        categories.binding.recyclerView.getChildAt(FOODS).performClick();
        EditSubCategoryActivity foods = (EditSubCategoryActivity) TestApp.follow(categories);
        later(50);
        foods.binding.fab.performClick();
        later(50);
        add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.transf)).setText("Snacks");
        add.findViewById(R.id.fab2).performClick();
        later(50);
        ((DetailViewHolder) foods.binding.recyclerView.findViewHolderForAdapterPosition(3)).binding.manageButton.performClick();
        later(150);
        // Position 3 is the new Snacks entry, renamed here to Sweets.
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131362267)).setText("Sweets");
        rename.findViewById(2131362375).performClick();
        later(50);
        // The header shows Foods, followed by the sub-categories Foods, Drinks, Chips and the
        // renamed Sweets.
        assertEquals(Arrays.asList("Foods", "Foods", "Drinks", "Chips", "Sweets"), TestApp.texts(foods.getWindow().getDecorView()));
        ((DetailViewHolder) foods.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.editButton.performClick();
        later(150);
        // Position 1 is Drinks. After deletion the table keeps Foods, Chips and Sweets under
        // Foods.
        ShadowDialog.getLatestDialog().findViewById(2131362047).performClick();
        later(50);
        assertEquals(Arrays.asList("Foods", "Chips", "Sweets"), subNames(foods, "SubCategories", "categoryID", FOODS));
    }

    // ---- the rules the jobs rest on -----------------------------------------------------------

    @Test
    public void budgetSpentCountsThisMonthOnlyAndRemainingGoesNegative() {
        Activity main = TestApp.launch();
        BudgetDatabase db = new BudgetDatabase(main);
        // Budgets are written straight into the tables, bypassing the dialogs, before any spending
        // is seeded.
        setBudget(main, "Categories", "categoryID", FOODS, 50);
        setBudget(main, "Categories", "categoryID", HOUSEHOLD, 200);
        setBudget(main, "Accounts", "accountID", CREDIT_CARD, 100);
        save(db, 1, "expense", 40, CREDIT_CARD, FOODS, day(0, 0));
        save(db, 2, "expense", 25, WALLET, FOODS, day(0, 0));
        // Last month's 7 must not count toward this month's spending.
        save(db, 3, "expense", 7, CREDIT_CARD, FOODS, day(-1, 0));
        save(db, 4, "expense", 20, WALLET, HOUSEHOLD, day(0, 0));
        // A transfer out of Credit Card is not counted as spending.
        save(db, 5, "transfer", 30, CREDIT_CARD, WALLET, day(0, 0));
        OverviewFragment budget = (OverviewFragment) TestApp.showPage(main, 2);

        budget.binding.headerCard.performClick();
        later(150);
        // Credit Card: only its expense counts, not last month's nor the transfer out.
        assertEquals(Arrays.asList("Credit Card", "Remaining", "- $ 40.00", "$ 100.00", "$ 60.00"), rows(budget.binding.itemList));
        // footerCard brings the category budgets back, ordered by the share of budget spent.
        budget.binding.footerCard.performClick();
        later(150);
        // Foods: 65 of 50 this month (130 %) comes before HouseHold: 20 of 200 (10 %).
        assertEquals(Arrays.asList("Foods", "Remaining", "- $ 65.00", "$ 50.00", "- $ 15.00",
                "HouseHold", "Remaining", "- $ 20.00", "$ 200.00", "$ 180.00"), rows(budget.binding.itemList));
        budget.binding.headerCard.performClick();
        later(150);
        // An account already budgeted is not offered again.
        budget.binding.fab.performClick();
        later(150);
        // Credit Card already has a budget, so the picker offers only Wallet and Bank.
        assertEquals(Arrays.asList("Wallet", "Bank"), rows(ShadowDialog.getLatestDialog().findViewById(2131362356)));
    }

    @Test
    public void reportTotalsByTypeAndTransfersPerAccount() {
        Activity main = TestApp.launch();
        BudgetDatabase db = new BudgetDatabase(main);
        TransactionSummaryFragment stats = (TransactionSummaryFragment) TestApp.showPage(main, 1);
        // Nothing in the period: the zero placeholder and its "no data" line.
        pickPeriod(stats, R.id.thisMonth);
        // With no transactions the title still shows a zero expense total, labelFourth is visible
        // and the list holds no items.
        assertEquals("- $ 0.00", stats.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, stats.binding.labelFourth.getVisibility());
        assertEquals(0, itemCount(stats.binding.recyclerView));

        save(db, 1, "income", 30, WALLET, SALARY, day(0, 0));
        save(db, 2, "income", 10, CREDIT_CARD, 11, day(0, 0));
        save(db, 3, "expense", 15, WALLET, FOODS, day(0, 0));
        save(db, 4, "transfer", 50, WALLET, CREDIT_CARD, day(0, 0));
        // Income totals 30 + 10 = 40, so Salary takes 75 % and the id-11 category, shown as Bonus,
        // takes 25 %.
        stats.binding.chartCard.performClick();
        later(150);
        // Income lists only income categories, each with its share of the income total.
        assertEquals("$ 40.00", stats.binding.titleText.getText().toString());
        assertEquals(View.GONE, stats.binding.labelFourth.getVisibility());
        assertEquals(Arrays.asList("Salary", "30.00", "75.00 %", "Bonus", "10.00", "25.00 %"), rows(stats.binding.recyclerView));

        stats.binding.headerCard.performClick();
        later(150);
        // Overall totals leave transfers out; each account counts a transfer on its own side.
        assertEquals(Arrays.asList("$ 40.00", "- $ 15.00", "$ 25.00"), labels(stats));
        // Wallet sends 50 to Credit Card. Credit Card counts it as income (10 + 50 = 60) and
        // Wallet as expense (15 + 50 = 65, net -35). The overall labels stay 40, 15 and 25.
        assertEquals(Arrays.asList("Credit Card", "60.00", "- 0.00", "60.00", "Wallet", "30.00", "- 65.00", "-35.00"),
                rows(stats.binding.recyclerView));
    }

    @Test
    public void emptyNamesAreRefused() {
        Activity main = TestApp.launch();
        EditAccountActivity accounts = openAccounts(main);

        // A new account with a blank name.
        accounts.binding.addButton.performClick();
        later(50);
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(2131362356);
        rows(icons);
        icons.getChildAt(0).performClick();
        later(50);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText name = sheet.findViewById(2131362267);
        // A name of only spaces counts as empty. The sheet stays open with an error, and Accounts
        // keeps its three rows.
        name.setText("   ");
        sheet.findViewById(2131362375).performClick();
        later(50);
        assertEquals("Category Name is required!", String.valueOf(name.getError()));
        assertTrue(sheet.isShowing());
        assertEquals(3, query(main, "SELECT * FROM Accounts").size());
        sheet.dismiss();

        // Renaming an account to nothing.
        rows(accounts.binding.recyclerView);
        accountHolder(accounts, 1).binding.manageButton.performClick();
        later(150);
        sheet = ShadowDialog.getLatestDialog();
        name = sheet.findViewById(2131362267);
        // Blanking an existing name leaves Wallet's stored name and icon position unchanged.
        name.setText("");
        sheet.findViewById(2131362375).performClick();
        later(50);
        assertNotNull(name.getError());
        assertEquals("Wallet|34", accountRow(accounts, "Wallet"));
        sheet.dismiss();

        // A blank sub-account, and a sub-account renamed to nothing.
        accounts.binding.recyclerView.getChildAt(1).performClick();
        EditSubAccountActivity wallet = (EditSubAccountActivity) TestApp.follow(accounts);
        later(50);
        wallet.binding.fab.performClick();
        later(50);
        Dialog add = ShadowDialog.getLatestDialog();
        // Confirming the add dialog with nothing typed sets an error and keeps the dialog open.
        add.findViewById(R.id.fab2).performClick();
        later(50);
        assertEquals("Sub Account Name Is Required", String.valueOf(((EditText) add.findViewById(R.id.transf)).getError()));
        assertTrue(add.isShowing());
        add.dismiss();
        ((SummaryViewHolder) wallet.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.manageButton.performClick();
        later(150);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131362267)).setText(" ");
        // A single space on rename is refused too, and Wallet keeps its one sub-account row.
        rename.findViewById(2131362375).performClick();
        later(50);
        assertTrue(rename.isShowing());
        assertEquals(Arrays.asList("Wallet"), subNames(wallet, "SubAccounts", "accountID", WALLET));
    }

    @Test
    public void emptySubItemListShowsItsNoticeUntilOneIsAdded() {
        Activity main = TestApp.launch();
        EditAccountActivity accounts = openAccounts(main);
        rows(accounts.binding.recyclerView);
        accounts.binding.recyclerView.getChildAt(1).performClick();
        EditSubAccountActivity wallet = (EditSubAccountActivity) TestApp.follow(accounts);
        later(50);
        ((SummaryViewHolder) wallet.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.editButton.performClick();
        later(150);
        // Deleting Wallet's only sub-account empties the list, so the notice appears.
        ShadowDialog.getLatestDialog().findViewById(2131362047).performClick();
        later(50);
        assertEquals(View.VISIBLE, wallet.binding.emptyText.getVisibility());

        wallet.binding.fab.performClick();
        later(50);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.transf)).setText("Purse");
        add.findViewById(R.id.fab2).performClick();
        later(50);
        // One added item hides the notice again.
        assertEquals(View.GONE, wallet.binding.emptyText.getVisibility());
        assertEquals(Arrays.asList("Wallet", "Purse"), TestApp.texts(wallet.getWindow().getDecorView()));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Settings tab, accounts row: the account list as it opens. */
    private static EditAccountActivity openAccounts(Activity main) {
        SettingsFragment settings = (SettingsFragment) TestApp.showPage(main, 3);
        settings.binding.layoutFirst.performClick();
        EditAccountActivity accounts = (EditAccountActivity) TestApp.follow(main);
        later(50);
        return accounts;
    }

    /** Runs the main looper's clock forward (the app posts its steps with delays) and settles. */
    private static void later(long millis) {
        // idleFor runs the tasks whose due time falls within the window; tasks due later stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestApp.settle();
    }

    private static void pickPeriod(TransactionSummaryFragment stats, int itemId) {
        // Opens the period popup from the footer, then calls the menu's item listener with the
        // chosen item, the same entry point a tap reaches. It waits 250 ms before results are
        // read.
        stats.binding.footerLayout.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        later(250);
    }

    /** Types the range into the picker's text-input mode and confirms it. */
    private static void pickRange(TransactionSummaryFragment stats, int fromMonths, int toDays) {
        // The picker is found by the tag it was shown with. The header toggle moves it from the
        // calendar to text fields.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) stats.getChildFragmentManager().findFragmentByTag("DATE_PICKER");
        View root = picker.getDialog().getWindow().getDecorView();
        root.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        later(50);
        // Fields come back in view-tree order; the first is taken as the start and the second as
        // the end.
        List<EditText> fields = new ArrayList<>();
        collectEdits(root, fields);
        fields.get(0).setText(typed(fromMonths, 0));
        fields.get(1).setText(typed(0, toDays));
        later(50);
        View ok = root.findViewById(com.google.android.material.R.id.confirm_button);
        // Checking that confirm is enabled catches a typed range the picker did not accept, before
        // it is clicked.
        assertTrue(ok.isEnabled());
        ok.performClick();
        later(250);
    }

    private static String typed(int months, int days) {
        // Shifts today by months, then days, and formats the result as MM/dd/yyyy in the US
        // locale. For example, typed(-2, 0) is the same day two months back.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, months);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(cal.getTime());
    }

    private static void collectEdits(View view, List<EditText> out) {
        // Walks the tree depth first, adding each EditText before visiting its children, so fields
        // appear in layout order.
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEdits(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Types into the open budget dialog and presses its save label. */
    private static void typeAmount(String amount) {
        // Sets the amount in the latest dialog and clicks speed_label, which saves it, then waits
        // 200 ms before the list is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.amountEditText)).setText(amount);
        dialog.findViewById(R.id.speed_label).performClick();
        later(200);
    }

    private static void addCategory(EditCategoryActivity screen, String name, String budget) {
        // Picks the icon at grid position 3, then fills the sheet. The budget field's visibility
        // must match whether a budget was passed, so income categories pass null.
        screen.binding.addButton.performClick();
        later(50);
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(2131362356);
        rows(icons);
        icons.getChildAt(3).performClick();
        later(50);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(budget != null, sheet.findViewById(2131361930).isShown());
        ((EditText) sheet.findViewById(2131362267)).setText(name);
        if (budget != null) {
            ((EditText) sheet.findViewById(2131361929)).setText(budget);
        }
        sheet.findViewById(2131362375).performClick();
        later(50);
    }

    private static List<String> rows(RecyclerView list) {
        // Waits first so pending updates reach the list. Several tests call this only for that
        // wait, before getChildAt.
        later(50);
        return TestApp.texts(list);
    }

    private static int itemCount(RecyclerView list) {
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static List<String> labels(TransactionSummaryFragment stats) {
        // Income label, expense label and balance, in that order.
        return Arrays.asList(stats.binding.labelFirst.getText().toString(), stats.binding.labelSecond.getText().toString(),
                stats.binding.balanceText.getText().toString());
    }

    private static List<Float> values(PieChart chart) {
        List<Float> out = new ArrayList<>();
        // Entry values in the data set's own order.
        for (PieEntry entry : chart.getData().getDataSet().getValues()) {
            out.add(entry.getValue());
        }
        return out;
    }

    private static AccountViewHolder accountHolder(EditAccountActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and given time first.
        screen.binding.recyclerView.scrollToPosition(position);
        later(50);
        return (AccountViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static CategoryViewHolder categoryHolder(EditCategoryActivity screen, int position) {
        screen.binding.recyclerView.scrollToPosition(position);
        later(50);
        return (CategoryViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** yyMMdd of today moved by the given months and days, as the app stores day codes. */
    private static int day(int months, int days) {
        Calendar cal = Calendar.getInstance();
        // Months are added before days. Calendar clamps the day when the target month is shorter,
        // so day(-1, 0) stays within last month. The parsed yyMMdd int divided by 100 gives yyMM,
        // and divided by 10000 gives yy.
        cal.add(Calendar.MONTH, months);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(cal.getTime()));
    }

    private static void save(BudgetDatabase db, long id, String type, double amount, int account, int category, int day) {
        // The last three arguments come from the day code: the code itself, the code divided by
        // 100 (year and month) and 2000 plus the two-digit year.
        db.saveTransaction(new TransactionRecord(id, type, amount, "", "", account, -1, category, -1, day, day / 100, 2000 + day / 10000));
    }

    private static void setBudget(Activity screen, String table, String key, int id, double amount) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("monthlyBudget", amount);
        // Opens its own helper and closes it when the try block ends.
        try (BudgetDatabase db = new BudgetDatabase(screen)) {
            db.getWritableDatabase().update(table, values, key + " = ?", new String[] {String.valueOf(id)});
        }
    }

    /** The rows of a query, each as its columns joined with "|". */
    private static List<String> query(Activity screen, String sql, Object... args) {
        // Each argument becomes its String.valueOf text as a bind value, so an int such as FOODS
        // binds as "2".
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        List<String> out = new ArrayList<>();
        try (BudgetDatabase db = new BudgetDatabase(screen); Cursor c = db.getReadableDatabase().rawQuery(sql, texts)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Columns are joined with | in the order the query selects them, e.g.
                    // "Wallet|34".
                    row.append(i > 0 ? "|" : "").append(c.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }

    private static String accountRow(Activity screen, String name) {
        List<String> rows = query(screen, "SELECT accountName, iconPosition FROM Accounts WHERE accountName = ?", name);
        // Null when no account has that name; otherwise the first match's name and icon position.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String categoryRow(Activity screen, String name) {
        List<String> rows = query(screen, "SELECT categoryName, type, monthlyBudget FROM Categories WHERE categoryName = ? AND profileID = 999", name);
        // Null when no category with that name matches; otherwise the first row as name, type and
        // budget.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<String> subNames(Activity screen, String table, String key, int parent) {
        // The name column depends on the table: accountName for SubAccounts, categoryName
        // otherwise. Table and key go into the SQL text, while the parent id is bound.
        return query(screen, "SELECT " + (table.equals("SubAccounts") ? "accountName" : "categoryName") + " FROM " + table + " WHERE " + key + " = ?", parent);
    }
}

/*
 * Loads list and summary data from BudgetDatabase and hands the results to the UI by posting
 * runnables to the main looper. Each constructor fixes a mode from the target type: 0 for
 * EditAccountActivity, 1 for EditCategoryActivity and 2 for PeriodFilterFragment. The target is
 * cast back to such a type wherever it is used. As a Thread, run reloads the account or category
 * list in modes 0 and 1 and does nothing in mode 2. Period summaries come from loadPeriod, which
 * posts totals through loadTotals and builds its list with loadDailyTotals or its own month and
 * year queries.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model.Account;
import app.model.CategoryItem;
import app.adapter.RecordAdapter;
import app.budget.storage.BudgetDatabase;
import app.callbacks.DaySummary;
import app.callbacks.HeaderModel;
import app.callbacks.HeaderViewModel;
import app.listing.AccountAdapter;
import app.listing.CategoryAdapter;
import app.settings.PeriodFilterFragment;
import app.tasks.DispatchRunnable;
import app.tasks.DispatchTask;
import app.ui.ItemAdapter;
import money.manager.budget.flivion.EditAccountActivity;
import money.manager.budget.flivion.EditCategoryActivity;
import money.manager.budget.flivion.MainActivity;

public final class DataLoader extends Thread
{
    /**
     * Used to open BudgetDatabase, read SharedPreferences, load nothing else itself, and build the
     * adapters.
     */
    public final Context context;
    public final            BudgetDatabase      database;
    /**
     * One of EditAccountActivity, EditCategoryActivity or PeriodFilterFragment, matching mode.
     * loadList, loadPeriod and the save listeners cast it without checking.
     */
    public final            Object              target;
    /**
     * loadList replaces this with the fetched ArrayList. loadTotals casts it to SharedPreferences,
     * which only the mode 2 constructor stores.
     */
    public                  Object              data;
    /**
     * Fixed by the constructor: 0 for accounts, 1 for categories, 2 for period summaries.
     */
    public final            int                 mode;

    public DataLoader(Context context, EditAccountActivity target)
    {
        // Leaves data null; the first loadList call fills it with the account list.
        this.mode     = 0;
        this.context  = context;
        this.target   = target;
        database      = new BudgetDatabase(this.context);
    }

    public DataLoader(Context context, EditCategoryActivity target)
    {
        this.mode     = 1;
        this.context  = context;
        this.target   = target;
        // Starts with an empty list, so data is not null in this mode even before loadList runs.
        this.data     = new ArrayList <CategoryItem> ();
        database      = new BudgetDatabase(this.context);
    }

    public DataLoader(Context context, PeriodFilterFragment target)
    {
        this.mode          = 2;
        this.context       = context;
        this.target        = target;
        // Stores the "UserData" preferences so loadTotals can read the CFPB setting.
        this.data          = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        database           = new BudgetDatabase(this.context);
    }

    @Override
    public final void run()
    {
        // Both list modes call the same loadList, which branches on mode itself; mode 2 has no
        // work here.
        switch(this.mode)
        {
            case 0 : this.loadList(); break;

            case 1 : this.loadList(); break;

            case 2 : break;
        }
    }

    private void reset() {}

    /**
     * Icon views may only be touched on the main thread, so the work is posted to the main looper.
     * The last PickerDialogTask argument is 0 here and 1 in showCategoryIcon, telling PickerDialogTask which kind
     * of item it got.
     */
    public void showAccountIcon(Account account, ImageView accountIcon, int color, boolean isInserted)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        
        handler.post(new PickerDialogTask(this, account, accountIcon, color, isInserted, 0));
    }

    public void showCategoryIcon(CategoryItem category, ImageView categoryIcon, int color, boolean isInserted)
    {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new PickerDialogTask(this, category, categoryIcon, color, isInserted, 1));
    }

    /**
     * Builds one DaySummary per Date row whose dateCode lies in [start, end], with both bounds
     * inclusive, newest first, and only for profileID 999. Each summary carries that day's income
     * and expense totals and its transactions. With no matching day, ListVisibilityUpdater 2 is posted
     * instead of an adapter.
     */
    public void loadDailyTotals(int start, int end)
    {
        String currentCurrency = MainActivity.currencySymbol;
        String incomeText      = "";
        String expenseText     = "";
        String dailyTotalQ     = "SELECT * FROM Date WHERE dateCode >= " + start + " AND dateCode <= " + end + " AND profileID = 999 ORDER BY dateCode DESC";
        ArrayList<DaySummary> daySummaries = new ArrayList<>();

        SQLiteDatabase recordsDB   = this.database.getReadableDatabase();
        // The outer cursor stays open while each row opens and closes further readable connections
        // for its totals and transactions.
        Cursor   dailyTotalCursor  = recordsDB.rawQuery(dailyTotalQ, null);

        while(dailyTotalCursor.moveToNext())
        {
            double incomeTotal = 0.0d;
            double expenseTotal = 0.0d;

            // Column 1 of a Date row is the date code. formatDateCode turns it into an array whose
            // first two elements become the full date text and the weekday text.
            String[] dateText              = this.database.formatDateCode(dailyTotalCursor.getInt(1));

            //GET INCOME TOTALS BASE ON DATE CODE

            SQLiteDatabase dTotalIncomeDB  = this.database.getReadableDatabase();
            // An aggregate without GROUP BY returns one row, so moveToFirst succeeds even on a day
            // with no income, and the total is read from that row.
            Cursor dTotalIncomeCursor      = dTotalIncomeDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'income' AND dateCode = " + dailyTotalCursor.getInt(1) + " AND profileID = 999", null);

            if(dTotalIncomeCursor.moveToFirst())
            {
                incomeTotal = dTotalIncomeCursor.getDouble(dTotalIncomeCursor.getColumnIndexOrThrow("Total"));
            }

            dTotalIncomeCursor.close();

            dTotalIncomeDB.close();

            //GET EXPENSE TOTALS BASE ON DATE CODE

            SQLiteDatabase dTotalExpenseDB  = this.database.getReadableDatabase();
            Cursor dTotalExpenseCursor      = dTotalExpenseDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'expense' AND dateCode = " + dailyTotalCursor.getInt(1) + " AND profileID = 999", null);

            if(dTotalExpenseCursor.moveToFirst())
            {
                expenseTotal = dTotalExpenseCursor.getDouble(dTotalExpenseCursor.getColumnIndexOrThrow("Total"));
            }

            dTotalExpenseCursor.close();

            dTotalExpenseDB.close();

            //PUT ALL INFO TO DATE OBJECT

            String dateFullText  = dateText[0];
            String weekdayText    = dateText[1];

            // Income reads as symbol, space and formatted amount. Expense gets a leading "- " even
            // when its total is zero.
            incomeText           = currentCurrency + " " + MainActivity.amountFormat.format(incomeTotal);

            expenseText          = "- " + currentCurrency + " " + MainActivity.amountFormat.format(expenseTotal);

            ArrayList<HeaderModel> headerModels = new ArrayList<>();

            // Within a day, transactions are listed with the highest transactionID first.
            String getFromTransactionsQ = "SELECT * FROM Transactions WHERE dateCode = " + dailyTotalCursor.getInt(1) + " AND profileID = 999 ORDER BY transactionID DESC";
            SQLiteDatabase getFromTransactionsDB = this.database.getReadableDatabase();
            Cursor getFromTransactionsC = getFromTransactionsDB.rawQuery(getFromTransactionsQ, null);

            while(getFromTransactionsC.moveToNext())
            {
                String amountText;

                String type   = getFromTransactionsC.getString(2);
                String name;

                // A transfer is labelled "<col 6> → <col 8>", with both names looked up with flag
                // true. Any other type is labelled "<col 8> (<col 6>)", with column 8 looked up
                // with flag false.
                if(type.equals("transfer"))
                {
                    name =  this.database.getItemName(getFromTransactionsC.getInt(6), true) + " → " + this.database.getItemName(getFromTransactionsC.getInt(8), true);
                }
                else
                {
                    name = this.database.getItemName(getFromTransactionsC.getInt(8), false) + " (" + this.database.getItemName(getFromTransactionsC.getInt(6), true) + ")";
                }

                // Column 1 is kept in the HeaderModel and also formatted with the database's
                // timeFormat for the time text. Column 3 is the amount, which formatAmount formats
                // together with the type.
                long timestamp   = getFromTransactionsC.getLong(1);
                amountText     = BudgetDatabase.formatAmount(type, getFromTransactionsC.getDouble(3));
                String note    = getFromTransactionsC.getString(4);
                String time    = this.database.timeFormat.format(timestamp);

                headerModels.add(new HeaderModel(timestamp, type, amountText, note, name, time));
            }

            getFromTransactionsC.close();

            getFromTransactionsDB.close();

            daySummaries.add(new DaySummary(dateFullText, weekdayText, incomeText, expenseText, headerModels));
        }

        dailyTotalCursor.close();

        // By here each cursor and connection opened above has been closed. The adapter is built on
        // this thread but handed over on the main looper.
        recordsDB.close();

        if(daySummaries.size() > 0)
        {
            RecordAdapter recordAdapter = new RecordAdapter(context, daySummaries, 0);

            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new DispatchRunnable(13, this, recordAdapter));
        }
        else
        {
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new ListVisibilityUpdater(this, 2));
        }
    }

    /**
     * Computes the income and expense totals for the code range from start to end and posts them,
     * with a balance, to TotalsTextUpdater on the main looper. The balance is the range
     * difference: income 500 and expense 320 give 180. When CFPB is set, the balance is instead
     * all income minus all expenses over codes 0 to 999999, while the two totals stay limited to
     * the range. This needs data to hold SharedPreferences.
     */
    public void loadTotals(int start, int end)
    {
        double carryForward = ((SharedPreferences) this.data).getBoolean("CFPB", false) ? 1 : 0;
        double balance   = 0.0d;

        String currentCurrency = MainActivity.currencySymbol;

        double incomeTotal  = this.database.sumIncomeInRange(start, end);
        double expenseTotal = this.database.sumExpensesInRange(start, end);

        balance = incomeTotal - expenseTotal;

        if(carryForward == 1)
        {
            // 0 to 999999 spans every six-digit code that loadPeriod builds, so this balance
            // ignores start and end.
            balance = this.database.sumIncomeInRange(0, 999999) - this.database.sumExpensesInRange(0, 999999);
        }

        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new TotalsTextUpdater(this, incomeTotal, expenseTotal, balance, 1));
    }

    /**
     * Reloads the account list in mode 0 and, in every other mode, the categories of the
     * EditCategoryActivity target's current type. A non-empty list is wrapped in an adapter and
     * posted as DispatchRunnable 9 for accounts or 10 for categories. An empty list posts
     * DispatchTask 18 or 19 instead. The fetched list also replaces data. The query runs on the
     * calling thread.
     */
    public void loadList()
    {
        Context      context          = this.context;
        BudgetDatabase database        = this.database;

        switch(this.mode)
        {
            case 0 :

                String      currentCurrency    = MainActivity.currencySymbol;

                this.data = database.getAccounts();

                // data was just replaced with getAccounts' result, so this size check reflects the
                // current load.
                if(((ArrayList) this.data).size() > 0)
                {
                    AccountAdapter accountAdapter = new AccountAdapter(context, (ArrayList <Account>) this.data, this);

                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new DispatchRunnable(9, this, accountAdapter));
                }
                else
                {
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new DispatchTask(this, 18));
                }

                break;

            default :

                // Modes other than 0, including 2, land here and need an EditCategoryActivity
                // target; a PeriodFilterFragment target throws ClassCastException on this cast.
                EditCategoryActivity target = (EditCategoryActivity) this.target;

                String      type               = target.type;
                String      currentCurrency1   = MainActivity.currencySymbol;

                this.data = database.getCategories(type);

                if(((ArrayList) this.data).size() > 0)
                {
                    CategoryAdapter categoryAdapter = new CategoryAdapter(context, (ArrayList <CategoryItem>) this.data, this, target.type);

                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new DispatchRunnable(10, this, categoryAdapter));
                }
                else
                {
                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.post(new DispatchTask(this, 19));
                }

                break;
        }
    }

    /**
     * Fills the period screen for the PeriodFilterFragment target. Period 1 is one month listed by
     * day, 2 is one year listed by month, 3 is every year, and 4 is the fragment's custom range
     * listed by day. Each case posts totals through loadTotals before building its list, and any
     * other value does nothing.
     */
    public void loadPeriod(int period)
    {
        PeriodFilterFragment target = (PeriodFilterFragment) this.target;

        if (period == 1)
        {
            // Daily
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, target.year);
            // Day 1 first, so that a shorter month does not roll into the next one.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar.MONTH is zero-based, so month 3 is stored as 2.
            calendar.set(Calendar.MONTH, target.month - 1);

            SimpleDateFormat dateCodeFormat1 = new SimpleDateFormat("yyMM", Locale.getDefault());
            // Codes are yyMM followed by two digits. March 2024 gives 2403, so the range is 240300
            // to 240399 inclusive, covering every last-two-digit value of that month.
            String dateStartString = dateCodeFormat1.format(calendar.getTime()) + "00";
            int dateStart = Integer.parseInt(dateStartString);

            SimpleDateFormat dateCodeFormat2 = new SimpleDateFormat("yyMM", Locale.getDefault());
            String dateEndString = dateCodeFormat2.format(calendar.getTime()) + "99";
            int dateEnd = Integer.parseInt(dateEndString);

            loadTotals(dateStart, dateEnd);

            // Load daily totals for the month
            SimpleDateFormat dateCodeFormat3 = new SimpleDateFormat("yyMM", Locale.getDefault());
            // The same range is built again for the day list, so the totals and the listed days
            // cover identical codes.
            String monthStartString = dateCodeFormat3.format(calendar.getTime()) + "00";
            int monthStart = Integer.parseInt(monthStartString);

            SimpleDateFormat dateCodeFormat4 = new SimpleDateFormat("yyMM", Locale.getDefault());
            String monthEndString = dateCodeFormat4.format(calendar.getTime()) + "99";
            int monthEnd = Integer.parseInt(monthEndString);

            loadDailyTotals(monthStart, monthEnd);
        }
        else if(period == 2)
        {
            // Monthly
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, target.year);

            // Date code range covering the whole year
            SimpleDateFormat dateCodeFormat1 = new SimpleDateFormat("yy", Locale.getDefault());
            // Whole-year range: 2024 gives "24" + "0000", which spans 240000 to 249999. parseInt
            // drops a leading zero, so 2005 gives 50000 to 59999.
            String startString = dateCodeFormat1.format(calendar.getTime()) + "0000";
            int rangeStart = Integer.parseInt(startString);

            SimpleDateFormat dateCodeFormat2 = new SimpleDateFormat("yy", Locale.getDefault());
            String endString = dateCodeFormat2.format(calendar.getTime()) + "9999";
            int rangeEnd = Integer.parseInt(endString);

            loadTotals(rangeStart, rangeEnd);

            // Load monthly totals for the year
            SimpleDateFormat monthCodeFormat1 = new SimpleDateFormat("yy", Locale.getDefault());
            // Month codes are four digits, yyMM: 2024 gives 2400 to 2499, matching every month row
            // of that year.
            String yearStartString = monthCodeFormat1.format(calendar.getTime()) + "00";
            int yearStart = Integer.parseInt(yearStartString);

            SimpleDateFormat monthCodeFormat2 = new SimpleDateFormat("yy", Locale.getDefault());
            String yearEndString = monthCodeFormat2.format(calendar.getTime()) + "99";
            int yearEnd = Integer.parseInt(yearEndString);

            String      currentCurrency = MainActivity.currencySymbol;
            String      incomeText      = "";
            String      expenseText     = "";
            String      balanceText     = "";
            String      monthQ          = "SELECT * FROM Month WHERE monthCode >= " + yearStart + " AND monthCode <= " + yearEnd + " AND profileID = 999 ORDER BY monthCode DESC";
            ArrayList <HeaderViewModel> monthArrayList = new ArrayList<>();

            SQLiteDatabase recordsDB   = this.database.getReadableDatabase();
            Cursor         monthCursor = recordsDB.rawQuery(monthQ, null);

            while(monthCursor.moveToNext())
            {
                double incomeTotal = 0.0d;
                double expenseTotal = 0.0d;
                double balance = 0.0d;

                // Parse month code to get month name
                int monthCode = monthCursor.getInt(1);
                String monthName = "Unknown";

                try
                {
                    Date monthDate = this.database.monthCodeFormat.parse(String.valueOf(monthCode));
                    monthName = this.database.monthYearFormat.format(monthDate);
                }
                catch(ParseException e)
                {
                    // Keep "Unknown" as the month name
                }

                //GET INCOME TOTALS FOR THIS MONTH

                SQLiteDatabase monthIncomeDB      = this.database.getReadableDatabase();
                // Month totals are summed by the Transactions monthCode column, not by a dateCode
                // range.
                Cursor monthIncomeCursor          = monthIncomeDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'income' AND monthCode = " + monthCursor.getInt(1) + " AND profileID = 999", null);

                if(monthIncomeCursor.moveToFirst())
                {
                    incomeTotal = monthIncomeCursor.getDouble(monthIncomeCursor.getColumnIndexOrThrow("Total"));
                }

                monthIncomeCursor.close();

                monthIncomeDB.close();

                //GET EXPENSE TOTALS FOR THIS MONTH

                SQLiteDatabase monthExpenseDB     = this.database.getReadableDatabase();
                Cursor monthExpenseCursor         = monthExpenseDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'expense' AND monthCode = " + monthCursor.getInt(1) + " AND profileID = 999", null);

                if(monthExpenseCursor.moveToFirst())
                {
                    expenseTotal = monthExpenseCursor.getDouble(monthExpenseCursor.getColumnIndexOrThrow("Total"));
                }

                monthExpenseCursor.close();

                monthExpenseDB.close();

                //CALCULATE BALANCE

                balance      = incomeTotal - expenseTotal;

                // A negative balance is formatted, its minus sign stripped, and "- " put before
                // the symbol, so -25 reads like the expense text. Zero or a positive balance gets
                // no prefix.
                if (balance < 0)
                {
                    balanceText  = "- " + currentCurrency + " " + MainActivity.amountFormat.format(balance).replace("-", "");
                }
                else
                {
                    balanceText  = currentCurrency + " " + MainActivity.amountFormat.format(balance);
                }

                //SET ALL INFO TO OBJECT (HeaderViewModel)

                incomeText  = currentCurrency + " " + MainActivity.amountFormat.format(incomeTotal);
                expenseText = "- " + currentCurrency + " " + MainActivity.amountFormat.format(expenseTotal);

                HeaderViewModel monthObject = new HeaderViewModel(
                        monthCursor.getInt(1),     // actual month code from database
                        monthName,                 // month/year display format
                        incomeText,                // income total
                        expenseText,               // expense total
                        balanceText                // balance total
                );

                monthArrayList.add(monthObject);
            }

            monthCursor.close();

            recordsDB.close();

            if(monthArrayList.size() > 0)
            {
                //PUT DATA TO ITEM ADAPTER
                ItemAdapter itemAdapter = new ItemAdapter(context, monthArrayList, target, 3);

                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new DispatchRunnable(11, this, itemAdapter));
            }
            else
            {
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new ListVisibilityUpdater(this, 0));
            }
        }
        else if(period == 3)
        {
            // Yearly - all years
            String startYearCode = "000000";
            String endYearCode   = "999999";
            int rangeStart = Integer.parseInt(startYearCode);
            int rangeEnd   = Integer.parseInt(endYearCode);

            loadTotals(rangeStart, rangeEnd);

            String currentCurrency = MainActivity.currencySymbol;
            String incomeText      = "";
            String expenseText     = "";
            String balanceText     = "";

            // Query all years of the profile
            String yearQ = "SELECT * FROM Year WHERE profileID = 999 ORDER BY yearCode DESC";
            ArrayList <HeaderViewModel> yearArrayList = new ArrayList<>();

            SQLiteDatabase recordsDB = this.database.getReadableDatabase();
            Cursor yearCursor = recordsDB.rawQuery(yearQ, null);

            while(yearCursor.moveToNext())
            {
                double incomeTotal = 0.0d;
                double expenseTotal = 0.0d;
                double balance = 0.0d;

                // The year code from column 1 is shown as its plain number.
                String yearName = String.valueOf(yearCursor.getInt(1));

                //GET INCOME TOTALS FOR THIS YEAR
                SQLiteDatabase yearIncomeDB = this.database.getReadableDatabase();
                Cursor yearIncomeCursor = yearIncomeDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'income' AND yearCode = " + yearCursor.getInt(1) + " AND profileID = 999", null);

                if(yearIncomeCursor.moveToFirst())
                {
                    incomeTotal = yearIncomeCursor.getDouble(yearIncomeCursor.getColumnIndexOrThrow("Total"));
                }

                yearIncomeCursor.close();
                yearIncomeDB.close();

                //GET EXPENSE TOTALS FOR THIS YEAR
                SQLiteDatabase yearExpenseDB = this.database.getReadableDatabase();
                Cursor yearExpenseCursor = yearExpenseDB.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'expense' AND yearCode = " + yearCursor.getInt(1) + " AND profileID = 999", null);

                if(yearExpenseCursor.moveToFirst())
                {
                    expenseTotal = yearExpenseCursor.getDouble(yearExpenseCursor.getColumnIndexOrThrow("Total"));
                }

                yearExpenseCursor.close();
                yearExpenseDB.close();

                //CALCULATE BALANCE
                balance = incomeTotal - expenseTotal;

                if (balance < 0)
                {
                    balanceText = "- " + currentCurrency + " " + MainActivity.amountFormat.format(balance).replace("-", "");
                }
                else
                {
                    balanceText = currentCurrency + " " + MainActivity.amountFormat.format(balance);
                }

                //SET ALL INFO TO OBJECT (HeaderViewModel)
                incomeText = currentCurrency + " " + MainActivity.amountFormat.format(incomeTotal);
                expenseText = "- " + currentCurrency + " " + MainActivity.amountFormat.format(expenseTotal);

                HeaderViewModel yearObject = new HeaderViewModel(
                        yearCursor.getInt(1),     // actual year code from database
                        yearName,                 // year display format
                        incomeText,               // income total
                        expenseText,              // expense total
                        balanceText               // balance total
                );

                yearArrayList.add(yearObject);
            }

            yearCursor.close();

            recordsDB.close();

            if(yearArrayList.size() > 0)
            {
                //PUT DATA TO RECORD ADAPTER for yearly view
                RecordAdapter recordAdapter = new RecordAdapter(yearArrayList, target);

                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new DispatchRunnable(12, this, recordAdapter));
            }
            else
            {
                Handler handler = new Handler(Looper.getMainLooper());

                handler.post(new ListVisibilityUpdater(this, 1));
            }
        }
        else if(period == 4)
        {
            // Custom Range
            loadTotals(target.customStart, target.customEnd);
            loadDailyTotals(target.customStart, target.customEnd);
        }
    }
}

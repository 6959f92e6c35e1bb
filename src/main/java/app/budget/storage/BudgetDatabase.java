/*
 * Stores budget data in a local SQLite database and answers the app's screens with domain objects,
 * totals and chart data. onCreate builds every table once; after that each public method opens its
 * own database handle, runs its SQL and closes the handle before returning. Transactions are
 * stored with date, month and year codes, and saveTransaction and deleteTransaction keep the Date,
 * Month and Year tables aligned with those codes. The sum helpers add up transaction amounts over
 * an inclusive dateCode range, and getCategorySummaries combines them with category rows into
 * pie-chart entries, colours and formatted summaries. Most queries filter on the profile id 999.
 */
package app.budget.storage;

import app.callbacks.SubCategorySummaryRecord;
import app.callbacks.CategorySummaryRecord;

import app.model.Account;
import app.model.CategoryItem;
import app.model.ChoiceItem;
import app.model.SelectableItem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.mikephil.charting.data.PieEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import money.manager.budget.flivion.MainActivity;

public final class BudgetDatabase extends SQLiteOpenHelper {

    public BudgetDatabase(Context context) {
        // Opens the database file under the fixed name at schema version 1, so onCreate runs only
        // when that file does not yet exist.
        super(context, "MyBudgetDatabase", null, 1);
    }

    /**
     * These formatters share one instance per database object and capture the default locale when
     * the object is built. SimpleDateFormat keeps mutable state, so two threads must not use the
     * same formatter at once.
     */
    public final SimpleDateFormat
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault()),
        longDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()),
        weekdayFormat = new SimpleDateFormat("EEEE", Locale.getDefault()),
        monthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()),
        monthCodeFormat = new SimpleDateFormat("yyMM", Locale.getDefault()),
        dateCodeFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Positional reads elsewhere depend on these column orders. For Categories the order is 0
        // profileID, 1 categoryID, 2 categoryName, 3 iconPosition, 4 type, 5 monthlyBudget and 6
        // dailyBudget. For Accounts it is 0 profileID, 1 accountID, 2 accountName, 3 iconPosition,
        // 4 monthlyBudget and 5 dailyBudget.
        db.execSQL("CREATE TABLE ProfileTable (profileID INTEGER PRIMARY KEY AUTOINCREMENT,profileName TEXT, iconPosition INTEGER," +
                "iconBackground INTEGER);");
        db.execSQL("CREATE TABLE Categories (profileID INTEGER,categoryID INTEGER PRIMARY KEY AUTOINCREMENT,categoryName TEXT, iconPosition INTEGER," +
                "type TEXT,monthlyBudget DECIMAL,dailyBudget DECIMAL);");
        db.execSQL("CREATE TABLE Accounts (profileID INTEGER,accountID INTEGER PRIMARY KEY AUTOINCREMENT,accountName TEXT, iconPosition INTEGER,monthlyBudget DECIMAL," +
                "dailyBudget DECIMAL);");
        // Sub rows are linked to their parent only through the parent id in column 0. The name
        // sits at index 2, and getSubName reads it from there.
        db.execSQL("CREATE TABLE SubCategories (categoryID INTEGER,subCategoryID INTEGER PRIMARY KEY AUTOINCREMENT,categoryName TEXT);");
        db.execSQL("CREATE TABLE SubAccounts (accountID INTEGER,subAccountID INTEGER PRIMARY KEY AUTOINCREMENT,accountName TEXT);");
        // transactionID is declared LONG rather than INTEGER, so it is not SQLite's
        // autoincrementing row id; the caller must supply a unique id in TransactionRecord. The
        // date, month and year codes are copied from the record without being checked.
        db.execSQL("CREATE TABLE Transactions (profileID INTEGER,transactionID LONG PRIMARY KEY,type TEXT, amount DECIMAL,comment TEXT," +
                "imageURL TEXT,accountID INTEGER,subAccountID INTEGER,categoryID INTEGER,subCategoryID INTEGER,dateCode INTEGER,monthCode INTEGER,yearCode INTEGER);");
        db.execSQL("CREATE TABLE Recurring (profileID INTEGER," +
                "recurringID LONG PRIMARY KEY," +
                "type TEXT," +
                " amount DECIMAL," +
                "comment TEXT," +
                "frequency TEXT," +
                "date INTEGER," +
                "lastDate INTEGER," +
                "accountID INTEGER," +
                "subAccountID INTEGER," +
                "categoryID INTEGER," +
                "subCategoryID INTEGER);");
        // These tables have no uniqueness constraint. saveTransaction keeps each code to one row
        // per profile by checking for a row before it inserts.
        db.execSQL("CREATE TABLE Date (profileID INTEGER,dateCode INTEGER);");
        db.execSQL("CREATE TABLE Month (profileID INTEGER,monthCode INTEGER);");
        db.execSQL("CREATE TABLE Year (profileID INTEGER,yearCode INTEGER);");
    }

    /**
     * Raising the version passed to the constructor would call this method, and it changes no
     * tables.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


    /**
     * The WHERE clause matches on account.id, so an id with no row updates nothing and raises no
     * error. profileID and the sub-accounts are left as they are.
     */
    final public void updateAccount(Account account) {
        ContentValues values = new ContentValues();
        values.put("accountName",account.name);
        values.put("iconPosition",account.iconPosition);
        values.put("monthlyBudget",account.monthlyBudget);
        values.put("dailyBudget", account.dailyBudget);
        SQLiteDatabase database = getWritableDatabase();
        database.update("Accounts",values,"accountID =?",new String[]{String.valueOf(account.id)});
        database.close();
    }

    /**
     * This works like updateAccount, matching on categoryItem.id. The type column and the
     * sub-categories are not changed.
     */
    final public void updateCategory(CategoryItem categoryItem) {
        ContentValues values = new ContentValues();
        values.put("categoryName",categoryItem.name);
        values.put("iconPosition",categoryItem.iconPosition);
        values.put("monthlyBudget",categoryItem.monthlyBudget);
        values.put("dailyBudget", categoryItem.dailyBudget);
        SQLiteDatabase database = getWritableDatabase();
        database.update("Categories",values,"categoryID =?",new String[]{String.valueOf(categoryItem.id)});
        database.close();
    }


    /**
     * Builds each category of the given type for profile 999 together with its sub-categories,
     * which come from one extra query per category row. The type is bound through String.valueOf,
     * so a null type matches rows whose type is the text "null".
     */
    public final ArrayList<CategoryItem> getCategories(String type) {
        String query = "SELECT * FROM Categories WHERE profileID = 999 AND type = ?";
        SQLiteDatabase database = getReadableDatabase();
        ArrayList<CategoryItem> categories = new ArrayList<>();
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(type)});
        while (cursor.moveToNext()) {
            ArrayList<ChoiceItem> subCategories = new ArrayList<>();
            int categoryID = cursor.getInt(1);
            //GET SUB CATEGORIES
            SQLiteDatabase database2 = getReadableDatabase();
            Cursor cursor2 = database2.rawQuery("SELECT * FROM SubCategories WHERE categoryID = "+categoryID,null);
            while (cursor2.moveToNext()) {
                int subCategoryID2 = cursor2.getInt(1);
                String subCategoryName2 = cursor2.getString(2);
                subCategories.add(new ChoiceItem(categoryID,subCategoryID2,subCategoryName2));
            }
            cursor2.close();
            database2.close();
            // Columns 5 and 6 are the monthly and daily budgets; index 4 holds the type, which is
            // skipped. Reading the budgets at 4 and 5, as getAccounts does, would be wrong for
            // this table.
            categories.add(new CategoryItem(cursor.getInt(1),cursor.getString(2),cursor.getInt(3),cursor.getDouble(5),cursor.getDouble(6),subCategories));
        }

        cursor.close();
        database.close();
        return categories;
    }

    /**
     * Like getCategories but for accounts, with no type filter. The sub-accounts are wrapped as
     * SelectableItem instead of ChoiceItem.
     */
    public final ArrayList<Account> getAccounts() {
        String query = "SELECT * FROM Accounts WHERE profileID = 999";
        SQLiteDatabase database = getReadableDatabase();
        ArrayList<Account> accountArrayList = new ArrayList<>();
        Cursor cursor = database.rawQuery(query,null);
        while (cursor.moveToNext()) {
            ArrayList<SelectableItem> subAccounts = new ArrayList<>();
            int accountID = cursor.getInt(1);
            //GET SUB ACCOUNTS
            SQLiteDatabase database2 = getReadableDatabase();
            Cursor cursor2 = database2.rawQuery("SELECT * FROM SubAccounts WHERE accountID = "+accountID,null);
            while (cursor2.moveToNext()) {
                int subAccountID2 = cursor2.getInt(1);
                String subAccountName2 = cursor2.getString(2);
                subAccounts.add(new SelectableItem(accountID,subAccountID2,subAccountName2));
            }
            cursor2.close();
            database2.close();
            accountArrayList.add(new Account(accountID,cursor.getString(2),cursor.getInt(3),cursor.getDouble(4),cursor.getDouble(5),subAccounts));
        }

        cursor.close();
        database.close();
        return accountArrayList;
    }

    /**
     * Records the transaction's day, month and year codes before inserting the transaction itself.
     * Each code is inserted only when its table has no row for profile 999 with that code. For
     * example, two transactions saved on the same day leave a single Date row. The transaction row
     * is always stored under profile 999, whatever profile the record belongs to.
     */
    final public void saveTransaction(app.model.TransactionRecord transaction) {
        //save date
        SQLiteDatabase database = getReadableDatabase();
        int dateCode = transaction.dateCode;
        Cursor cursor = database.rawQuery("SELECT * FROM Date WHERE profileID = 999 AND dateCode = "+dateCode,null);
        // getCount is zero only when no row with this code exists, so the insert adds each
        // distinct code once.
        if (cursor.getCount() == 0) {
            SQLiteDatabase database1 = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("profileID",999);
            values.put("dateCode",dateCode);
            database1.insert("Date",null,values);
            database1.close();
        }
        cursor.close();
        database.close();


        //save month
        SQLiteDatabase database2 = getReadableDatabase();
        int monthCode = transaction.monthCode;
        Cursor cursor2 = database2.rawQuery("SELECT * FROM Month WHERE profileID = 999 AND monthCode = "+monthCode,null);
        if (cursor2.getCount() == 0) {
            SQLiteDatabase database3 = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("profileID",999);
            values.put("monthCode",monthCode);
            database3.insert("Month",null,values);
            database3.close();
        }
        cursor2.close();
        database2.close();

        //save year

        SQLiteDatabase database4 = getReadableDatabase();
        int yearCode = transaction.yearCode;
        Cursor cursor3 = database4.rawQuery("SELECT * FROM Year WHERE profileID = 999 AND yearCode = "+yearCode,null);
        if (cursor3.getCount() == 0) {
            SQLiteDatabase database5 = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("profileID",999);
            values.put("yearCode",yearCode);
            database5.insert("Year",null,values);
            database5.close();
        }
        cursor3.close();
        database4.close();


        //save transaction
        SQLiteDatabase database6 = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("profileID",999);
        values.put("transactionID",transaction.id);
        values.put("type",transaction.type);
        values.put("amount",transaction.amount);
        values.put("comment",transaction.comment);
        values.put("imageURL",transaction.imageUrl);
        values.put("accountID",transaction.accountId);
        values.put("subAccountID",transaction.subAccountId);
        values.put("categoryID",transaction.categoryId);
        values.put("subCategoryID",transaction.subCategoryId);
        values.put("dateCode",dateCode);
        values.put("monthCode",monthCode);
        values.put("yearCode",yearCode);
        database6.insert("Transactions",null,values);
        database6.close();

    }

    /**
     * The transaction row must be deleted first. Each following check counts the remaining
     * Transactions for the code and profile, and removes the Date, Month or Year row only when
     * none are left. Run in the other order, the deleted transaction would still be counted and
     * its code rows would never be pruned.
     */
    final public void deleteTransaction(long transactionID,int dateCode,int monthCode,int yearCode,int profileID) {
        //delete from transactions
        SQLiteDatabase database5 = getWritableDatabase();
        database5.delete("Transactions","transactionID =?",new String[]{String.valueOf(transactionID)});
        database5.close();
        //delete from date
        SQLiteDatabase database2 = getReadableDatabase();
        // Unlike saveTransaction, these checks use the profileID passed in rather than 999.
        Cursor cursor2 = database2.rawQuery("SELECT * FROM Transactions WHERE dateCode = "+dateCode+" AND profileID = "+profileID,null);
        if (cursor2.getCount() == 0) {
            SQLiteDatabase database = getWritableDatabase();
            database.delete("Date","dateCode = ? AND profileID = ?",new String[]{String.valueOf(dateCode),String.valueOf(profileID)});
            database.close();
        }
        cursor2.close();
        database2.close();
        //delete from month
        SQLiteDatabase database3 = getReadableDatabase();
        Cursor cursor3 = database3.rawQuery("SELECT * FROM Transactions WHERE monthCode = "+monthCode+" AND profileID = "+profileID,null);
        if (cursor3.getCount() == 0) {
            SQLiteDatabase database = getWritableDatabase();
            database.delete("Month","monthCode = ? AND profileID = ?",new String[]{String.valueOf(monthCode),String.valueOf(profileID)});
            database.close();
        }
        cursor3.close();
        database3.close();
        //delete from year
        SQLiteDatabase database4 = getReadableDatabase();
        Cursor cursor4 = database4.rawQuery("SELECT * FROM Transactions WHERE yearCode = "+yearCode+" AND profileID = "+profileID,null);
        if (cursor4.getCount() == 0) {
            SQLiteDatabase database = getWritableDatabase();
            database.delete("Year","yearCode = ? AND profileID = ?",new String[]{String.valueOf(yearCode),String.valueOf(profileID)});
            database.close();
        }
        cursor4.close();
        database4.close();
    }

    /**
     * The range is inclusive on both ends. Because dateCode follows the yyMMdd layout, numeric
     * order matches calendar order within one century. This query does not filter on profileID.
     */
    public final double sumExpensesByAccount(int accountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE accountID = "+accountID+" AND type = 'expense' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        // An aggregate query always returns one row, so moveToFirst succeeds. When no transactions
        // match, SUM yields NULL, and the result is whatever getDouble returns for that NULL.
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;

    }

    /**
     * Looks the id up in Accounts or Categories and reads the name from column 2. The loop keeps
     * the last matching row's name. The result is "Unknown" when nothing matches.
     */
    public final String getItemName(int ID,boolean isAccount) {
        SQLiteDatabase database;
        Cursor cursor;
        if (isAccount) {
            database = getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM Accounts WHERE accountID = "+ID,null);
        } else {
            database = getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM Categories WHERE categoryID = "+ID,null);
        }

        String name = "Unknown";
        while (cursor.moveToNext()) {
            name = cursor.getString(2);
        }
        cursor.close();
        database.close();
        return name;
    }

    /**
     * The same lookup for sub-accounts or sub-categories, except that it returns an empty string
     * when no row matches.
     */
    public final String getSubName(int ID,boolean isAccount) {
        SQLiteDatabase database;
        Cursor cursor;
        if (isAccount) {
            database = getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM SubAccounts WHERE subAccountID = "+ID,null);

        } else {
            database = getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM SubCategories WHERE subCategoryID = "+ID,null);
        }
        String name = "";
        while (cursor.moveToNext()) {
            name = cursor.getString(2);
        }
        cursor.close();
        database.close();
        return name;
    }

    /**
     * Turns a yyMMdd code into a pair: the long date text at index 0 and the weekday name at index
     * 1, both in the default locale. If the code cannot be parsed, both entries are empty strings.
     */
    public final String[] formatDateCode(int dateCode) {
        try {
            Date date = dateCodeFormat.parse(String.valueOf(dateCode));
            String dateString = longDateFormat.format(date);
            String weekdayString = weekdayFormat.format(date);
            return new String[]{dateString,weekdayString};
        } catch (ParseException e) {
            return new String[]{"",""};
        }

    }

    /**
     * Returns three parallel-built lists: the summaries, the pie entries and the colours. Only
     * categories of the given type with a positive total in the inclusive range are included, and
     * each of them queries its sub-categories and keeps those with positive totals. The total
     * argument is the divisor used for each percentage.
     */
    final public ArrayList[] getCategorySummaries(int from,int to,String type,double total,ArrayList<Integer> colors) {
        ArrayList<CategorySummaryRecord> summaries = new ArrayList<>();
        ArrayList<PieEntry> valueList = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        String query;

            query = "SELECT * FROM Categories WHERE profileID = "+999+" AND type = ?";


        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(type)});
        int colorPosition = 0;
        while (cursor.moveToNext()) {
            // The category total excludes transfers but counts both income and expense rows that
            // carry this categoryID.
            double categoryTotal = sumNonTransfersByCategory(cursor.getInt(1),from,to);
            if (categoryTotal > 0) {

                int categoryID = cursor.getInt(1);
                String categoryName = cursor.getString(2);
                int categoryIcon = cursor.getInt(3);
                String categoryAmount = formatAmount(type, categoryTotal);

                //get subcategories
                int categoryID1 = cursor.getInt(1);

                ArrayList<SubCategorySummaryRecord> subcategories1 = new ArrayList<>();

                String query1 = "SELECT * FROM SubCategories WHERE categoryID = "+categoryID1;
                SQLiteDatabase database1 = getReadableDatabase();
                Cursor cursor1 = database1.rawQuery(query1,null);
                while (cursor1.moveToNext()) {

                    double total1 = sumNonTransfersBySubCategory(cursor1.getInt(1),from,to);
                    if (total1 > 0) {
                        int subCategoryID = cursor1.getInt(1);
                        String subCategoryName = cursor1.getString(2);
                        String categoryBalance = formatAmount(type, total1);
                        SubCategorySummaryRecord subCategoryRecord = new SubCategorySummaryRecord();
                        subCategoryRecord.id = subCategoryID;
                        subCategoryRecord.name = subCategoryName;
                        subCategoryRecord.total = total1;
                        subCategoryRecord.formattedAmount = categoryBalance;
                        subcategories1.add(subCategoryRecord);
                    }

                }
                cursor1.close();
                database1.close();

                // The sub-categories are sorted in ascending order of the double key produced by
                // SortKeyFactory(3).
                Collections.sort(subcategories1,Comparator.comparingDouble(new SortKeyFactory(3)));

                CategorySummaryRecord categorySummary = new CategorySummaryRecord();
                categorySummary.id = categoryID;
                categorySummary.name = categoryName;
                categorySummary.iconPosition = categoryIcon;
                categorySummary.type = type;
                categorySummary.total = categoryTotal;
                categorySummary.formattedAmount = categoryAmount;

                categorySummary.subItems = subcategories1;
                // The pie entry holds only the value as a float, with no label, and is added in
                // cursor order.
                valueList.add(new PieEntry((float) categoryTotal));


                //GET COLORS
                if (colors.size() > colorPosition) {
                    // The colours are handed out in order, and only to categories that pass the
                    // positive-total test. Once the list runs out, every later category reuses
                    // colours.get(0). For example, with three colours and five qualifying
                    // categories, the categories get colours 0, 1, 2, 0 and 0. An empty colours
                    // list makes get(0) throw.
                    categorySummary.color = colors.get(colorPosition);
                    colorList.add(colors.get(colorPosition));
                    colorPosition++;
                } else {
                    categorySummary.color = colors.get(0);
                    colorList.add(colors.get(0));
                }

                //GET PERCENT
                double percent = categoryTotal / total * 100.0;
                // For example, a category total of 25 against a total of 200 gives 25 / 200 × 100
                // = 12.5, which is formatted and followed by " %". A total of 0 makes the double
                // division produce Infinity.
                categorySummary.percent = MainActivity.amountFormat.format(percent) + " %";

                summaries.add(categorySummary);
            }
        }
        cursor.close();
        database.close();
        // Only the summaries are re-sorted, in descending order of the SortKeyFactory(2) key.
        // valueList and colorList keep cursor order, so index i in the three returned lists need
        // not refer to the same category.
        summaries.sort(Comparator.comparingDouble(new SortKeyFactory(2)).reversed());
        return new ArrayList[]{summaries,valueList,colorList};

    }

    public final double sumExpensesInRange(int from,int to) {

        SQLiteDatabase database = getReadableDatabase();
        // Unlike the per-account and per-category sums, this query is limited to profile 999.
        Cursor cursor = database.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'expense' AND dateCode >= " + from + " AND dateCode <= " + to + " AND profileID = 999",null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * The same as sumExpensesInRange but for rows typed 'income'.
     */
    final public double sumIncomeInRange(int from,int to) {

        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = 'income' AND dateCode >= " + from + " AND dateCode <= " + to + " AND profileID = 999",null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * Expense total for one sub-account over the inclusive dateCode range. Matching uses the
     * sub-account id alone, with no account or profile filter.
     */
    public final double sumExpensesBySubAccount(int subAccountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE subAccountID = "+subAccountID+" AND type = 'expense' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    public final double sumIncomeBySubAccount(int subAccountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE subAccountID = "+subAccountID+" AND type = 'income' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * Income total for one account over the inclusive dateCode range, with the same NULL handling
     * as the other sums.
     */
    public final double sumIncomeByAccount(int accountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE accountID = "+accountID+" AND type = 'income' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * Transfer rows are matched by the account they are stored under; the other side of a transfer
     * is not looked up.
     */
    public final double sumTransfersByAccount(int accountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE accountID = "+accountID+" AND type = 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    public final double sumTransfersBySubAccount(int subAccountID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE subAccountID = "+subAccountID+" AND type = 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    public final double sumNonTransfersByCategory(int categoryID,int from,int to) {
        // '!=' keeps every non-transfer type, so for one category this adds income and expense
        // rows together. Rows with a NULL type are excluded, because a comparison with NULL is
        // never true.
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE categoryID = "+categoryID+" AND type != 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    public final double sumNonTransfersBySubCategory(int subCategoryID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE subCategoryID = "+subCategoryID+" AND type != 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * Transfer total for a category over the inclusive range, the counterpart of
     * sumNonTransfersByCategory.
     */
    public final double sumTransfersByCategory(int categoryID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE categoryID = "+categoryID+" AND type = 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    public final double sumTransfersBySubCategory(int subCategoryID,int from,int to) {
        String query = "SELECT SUM (amount) AS Total FROM Transactions WHERE subCategoryID = "+subCategoryID+" AND type = 'transfer' AND dateCode >= "+from+" AND dateCode <= "+to;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        double total = 0.0;
        if (cursor.moveToFirst()) {
            total = cursor.getDouble(cursor.getColumnIndexOrThrow("Total"));
        }
        cursor.close();
        database.close();
        return total;
    }

    /**
     * Only the exact text "expense" gets the "- " prefix; any other type, including "transfer", is
     * formatted without a sign. A null type throws because equals is called on it.
     */
    public static String formatAmount(String type,double amount) {
        return type.equals("expense") ? "- " + MainActivity.amountFormat.format(amount) : MainActivity.amountFormat.format(amount);
    }
}

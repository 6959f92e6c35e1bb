/*
 * Loads budget, account and category data from the app's SQLite database on a worker thread and
 * posts the results back to a screen through Handlers on the main Looper. The constructor that is
 * used fixes `mode`, and run() uses it to pick the work: mode 1 builds budget-progress lists for
 * an overview fragment, mode 2 and the default branch build day-grouped transaction lists for
 * account and category views, and mode 0 does nothing in run(). exportPdf is a separate entry
 * point that writes a PDF report, and the two dialog methods edit an account amount or a category
 * budget. Every method reads the screen's inputs by casting `target` to the type that matches the
 * mode, and opens and closes BudgetDatabase handles itself.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;

import app.adapter.RecordAdapter;
import app.budget.storage.BudgetDatabase;
import app.budget.storage.ReportPageEvent;
import app.budget.storage.SortKeyFactory;
import app.callbacks.DaySummary;
import app.callbacks.HeaderModel;
import app.category.CategoryAdapter;
import app.model.Account;
import app.model.CategoryItem;
import app.model.SubItem;
import app.model.TransactionRow;
import app.settings.OverviewFragment;
import app.settings.PickerTask;
import app.tasks.DispatchRunnable;
import util.AmountFormatter;
import budget.ui.list.BudgetSummaryAdapter;

import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;
import money.manager.budget.flivion.ViewAccountActivity;
import money.manager.budget.flivion.ViewCategoryActivity;

/**
 * `mode` is final and a Thread can be started only once, so each background load needs a new
 * instance built with the constructor for that screen.
 */
public final class DetailController extends Thread {

    /**
     * Static, so every instance and every body cell share it. Cells that need a color copy it
     * first, so the shared font itself is never recoloured.
     */
    public static final Font bodyFont = new Font(Font.TIMES_ROMAN, 12.0F, 0, null);
    /**
     * Used only for the seven column-header cells of the export table.
     */
    public static final Font headerFont = new Font(Font.TIMES_ROMAN, 14.0F, 0, null);
    /**
     * 0 is export, 1 is the overview fragment, 2 is the account view, and 3 (no-arg constructor)
     * is the category view. run() and loadDetails switch on it, and any value other than 1 or 2 in
     * loadDetails, or other than 0, 1 or 2 in run(), takes the category path.
     */
    public final int mode;
    /**
     * Used for the content resolver, resources, dialogs and the adapters handed back to the
     * screen.
     */
    public Context context;
    /**
     * Holds the screen object, declared as Object. Its runtime type must match `mode`, because
     * each method casts it to one specific screen class and reads that screen's fields directly.
     */
    public Object target;
    /**
     * Each constructor except the no-arg one creates a fresh BudgetDatabase. The loaders call
     * getReadableDatabase() and close the handle after each query.
     */
    public BudgetDatabase database;

    /**
     * This leaves context, target and database null. They must be assigned, with target a
     * ViewCategoryActivity, before run() or any loader is called, or the first field access fails.
     */
    public DetailController() {
        // Mode 3 has no case of its own, so both run() and loadDetails reach their default,
        // category-view branches.
        this.mode = 3;
    }

    private final void init() {
    }

    public String formatAmount(double amount) {
        // This only works on a category-mode instance, because target is cast to
        // ViewCategoryActivity. For the "expense" type, the formatted amount gets a "- " prefix.
        if (((ViewCategoryActivity) this.target).type.equals("expense")) {
            return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, amount, new StringBuilder("- "));
        }
        // Any type other than "expense", including "income", gets the formatted amount with no
        // prefix.
        return MainActivity.amountFormat.format(amount);
    }

    /**
     * Reads the date range and export type from the ExportActivity in `target`, turns each
     * matching transaction into a TransactionRow of display strings, then writes a one-table A4
     * PDF to `uri`. It reports to the main thread through ExportResultTask codes 5 (written), 2
     * (closing failed) and 4 (no rows). A DocumentException or FileNotFoundException thrown before
     * the try block leaves the method with no callback posted.
     */
    public void exportPdf(Uri uri, String period) throws DocumentException, FileNotFoundException {
        ExportActivity exportActivity = (ExportActivity) this.target;
        int startDate = exportActivity.startDate;
        int endDate = exportActivity.endDate;
        int exportType = exportActivity.exportType;
        BudgetDatabase budgetDatabase = this.database;
        ArrayList records = new ArrayList<>();
        // The default query matches every type between the two dateCodes, both ends inclusive. It
        // stays in use when exportType is none of 0 to 3.
        String query = AmountFormatter.dateRangeQuery("SELECT * FROM Transactions WHERE dateCode >= ", startDate, endDate, " AND dateCode <= ");
        // exportType 3 keeps all but transfers, 2 keeps only transfers, 1 keeps only income and 0
        // keeps only expenses.
        if (exportType == 3) {
            query = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, " AND type != 'transfer'");
        } else if (exportType == 2) {
            query = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, " AND type = 'transfer'");
        } else if (exportType == 1) {
            query = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, " AND type = 'income'");
        } else if (exportType == 0) {
            query = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, " AND type = 'expense'");
        }
        SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(query, null);
        // Columns are read by position: 1 is the timestamp, 2 the type, 3 the amount, 4 the title,
        // 6 the account id and 8 the category id. Reordering the Transactions table's columns
        // would silently shift every field.
        while (cursor.moveToNext()) {
            long timestamp = cursor.getLong(1);
            String type = cursor.getString(2);
            // For a transfer, column 8 is looked up with the same true flag as the account in
            // column 6, so the Category cell shows the other side of the transfer. Other types
            // look column 8 up with false.
            String categoryName = type.equals("transfer") ? budgetDatabase.getItemName(cursor.getInt(8), true) : budgetDatabase.getItemName(cursor.getInt(8), false);
            String accountName = budgetDatabase.getItemName(cursor.getInt(6), true);
            double amount = cursor.getDouble(3);
            // Only expenses are negated before formatting, so a stored 25.0 expense is printed
            // from -25.0 while income and transfers keep their stored sign.
            if (type.equals("expense")) {
                amount *= -1.0d;
            }
            String amountText = MainActivity.amountFormat.format(amount);
            // Date and time text both come from the single timestamp in column 1, through the
            // database's two formatters.
            String dateText = budgetDatabase.longDateFormat.format(Long.valueOf(timestamp));
            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
            String title = cursor.getString(4);
            TransactionRow record = new TransactionRow();
            record.date = dateText;
            record.time = timeText;
            record.category = categoryName;
            record.account = accountName;
            record.title = title;
            record.type = type;
            record.amount = amountText;
            records.add(record);
        }
        // The cursor and database are closed before any PDF work starts, so the database is not
        // held open while the document is written.
        cursor.close();
        readableDatabase.close();
        // With no matching rows, nothing is written and the output stream is never opened. The UI
        // is told through ExportResultTask code 4 instead.
        if (records.size() > 0) {
            Document document = new Document();
            // iText takes left, right, top, bottom in points, so the sides get 24 and the top and
            // bottom get 32.
            document.setMargins(24.0f, 24.0f, 32.0f, 32.0f);
            document.setPageSize(PageSize.A4);
            // The output stream is opened only once at least one row exists. A missing or
            // unwritable uri throws FileNotFoundException out of the method.
            OutputStream outputStream = this.context.getContentResolver().openOutputStream(uri);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            writer.setFullCompression();
            // The page event is registered before document.open() so that it also applies to the
            // first page.
            writer.setPageEvent(new ReportPageEvent());
            document.open();
            // The app icon is decoded and re-encoded as PNG (lossless, so the quality argument has
            // no effect) because iText's Image.getInstance takes encoded image bytes rather than
            // an Android Bitmap.
            Bitmap logoBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.app_icon_round);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Image logo = null;
            try {
                logo = Image.getInstance(byteArrayOutputStream.toByteArray());
            } catch (BadElementException | IOException exception) {
                exception.printStackTrace();
            }
            // If the bytes are rejected, the stack trace is printed and the report is still
            // written, only without the logo.
            if (logo != null) {
                // Drawn at one tenth of its natural size and centred.
                logo.scalePercent(10.0f);
                logo.setAlignment(Image.MIDDLE);
                document.add(logo);
            }
            String reportTitle = AmountFormatter.concatText(period, " Report");
            Paragraph titleParagraph = new Paragraph(reportTitle);
            Paragraph appParagraph = new Paragraph("MyBudget");
            // In iText, style 1 is bold and style 5 is bold plus underline (BOLD 1 + UNDERLINE 4).
            // Alignment 1 is centre and 0 is left.
            Font titleFont = new Font(Font.TIMES_ROMAN, 16.0f, 5, null);
            Font appFont = new Font(Font.TIMES_ROMAN, 12.0f, 1, null);
            titleParagraph.setAlignment(1);
            titleParagraph.setFont(titleFont);
            appParagraph.setAlignment(1);
            appParagraph.setFont(appFont);
            document.add(titleParagraph);
            document.add(appParagraph);
            document.add(new Paragraph(" "));
            int reportStart = exportActivity.startDate;
            int reportEnd = exportActivity.endDate;
            String currency = MainActivity.currencySymbol;
            // Both totals come from separate BudgetDatabase sums over the same date range, not
            // from the exported rows. An income-only export therefore still shows the total
            // expense.
            double incomeTotal = budgetDatabase.sumIncomeInRange(reportStart, reportEnd);
            String incomeText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, incomeTotal, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
            double expenseTotal = budgetDatabase.sumExpensesInRange(exportActivity.startDate, exportActivity.endDate);
            String expenseText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, expenseTotal, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
            String incomeLabel = AmountFormatter.concatWrapped("Total Income  (", period, ")");
            String expenseLabel = AmountFormatter.concatWrapped("Total Expense  (", period, ")");
            Paragraph incomeLabelParagraph = new Paragraph(incomeLabel);
            Paragraph incomeParagraph = new Paragraph(incomeText);
            Paragraph expenseLabelParagraph = new Paragraph(expenseLabel);
            Paragraph expenseParagraph = new Paragraph(expenseText);
            Font labelFont = new Font(Font.TIMES_ROMAN, 14.0f, 5, null);
            // The same two colors are used again for the Type and Amount cells below, so the
            // totals match the colors of their rows.
            Font incomeFont = new Font(Font.TIMES_ROMAN, 11.0f, 1, new Color(-16776961));
            Font expenseFont = new Font(Font.TIMES_ROMAN, 11.0f, 1, new Color(-65536));
            incomeLabelParagraph.setAlignment(0);
            expenseLabelParagraph.setAlignment(0);
            incomeLabelParagraph.setFont(labelFont);
            expenseLabelParagraph.setFont(labelFont);
            incomeParagraph.setAlignment(0);
            expenseParagraph.setAlignment(0);
            incomeParagraph.setFont(incomeFont);
            expenseParagraph.setFont(expenseFont);
            document.add(new Paragraph(" "));
            document.add(incomeLabelParagraph);
            document.add(incomeParagraph);
            document.add(new Paragraph(" "));
            document.add(expenseLabelParagraph);
            document.add(expenseParagraph);
            document.add(new Paragraph(" "));
            document.add(new Paragraph(" "));
            // Seven columns with relative widths 1:1:1:2:2:2:2, out of 11 in all: Type, Date and
            // Time each take 1/11 of the page width and the other four take 2/11 each.
            // setHeaderRows(1) repeats the header row on every page.
            PdfPTable table = new PdfPTable(7);
            table.setWidthPercentage(100.0f);
            table.setWidths(new float[]{1.0f, 1.0f, 1.0f, 2.0f, 2.0f, 2.0f, 2.0f});
            table.setHeaderRows(1);
            // These defaults apply only to cells added as text. Every cell here is a PdfPCell with
            // its own alignment settings, added through addCell.
            table.getDefaultCell().setVerticalAlignment(1);
            table.getDefaultCell().setHorizontalAlignment(1);
            // Each header cell is centred horizontally, set to vertical alignment 5 (iText's
            // middle) and padded by 4 points on all sides.
            PdfPCell typeHeader = new PdfPCell(new Phrase("Type", headerFont));
            typeHeader.setHorizontalAlignment(1);
            typeHeader.setVerticalAlignment(5);
            typeHeader.setPadding(4.0f);
            table.addCell(typeHeader);
            PdfPCell dateHeader = new PdfPCell(new Phrase("Date", headerFont));
            dateHeader.setHorizontalAlignment(1);
            dateHeader.setVerticalAlignment(5);
            dateHeader.setPadding(4.0f);
            table.addCell(dateHeader);
            PdfPCell timeHeader = new PdfPCell(new Phrase("Time", headerFont));
            timeHeader.setHorizontalAlignment(1);
            timeHeader.setVerticalAlignment(5);
            timeHeader.setPadding(4.0f);
            table.addCell(timeHeader);
            PdfPCell categoryHeader = new PdfPCell(new Phrase("Category", headerFont));
            categoryHeader.setHorizontalAlignment(1);
            categoryHeader.setVerticalAlignment(5);
            categoryHeader.setPadding(4.0f);
            table.addCell(categoryHeader);
            PdfPCell accountHeader = new PdfPCell(new Phrase("Account", headerFont));
            accountHeader.setHorizontalAlignment(1);
            accountHeader.setVerticalAlignment(5);
            accountHeader.setPadding(4.0f);
            table.addCell(accountHeader);
            PdfPCell titleHeader = new PdfPCell(new Phrase("Title", headerFont));
            titleHeader.setHorizontalAlignment(1);
            titleHeader.setVerticalAlignment(5);
            titleHeader.setPadding(4.0f);
            table.addCell(titleHeader);
            PdfPCell amountHeader = new PdfPCell(new Phrase("Amount", headerFont));
            amountHeader.setHorizontalAlignment(1);
            amountHeader.setVerticalAlignment(5);
            amountHeader.setPadding(4.0f);
            table.addCell(amountHeader);
            Color stripeColor = new Color(221, 221, 221);
            // This toggles between 0 and 1 per record, so the first record gets Color.WHITE and the
            // second gets stripeColor.
            int stripe = 0;
            for (int index = 0; index < records.size(); index++) {
                TransactionRow record = (TransactionRow) records.get(index);
                // every second row gets a grey background
                Color background = stripe != 0 ? stripeColor : Color.WHITE;
                // The copy keeps setColor from changing the shared static bodyFont that the plain
                // text cells use.
                Font typeFont = new Font(bodyFont);
                // Income and expense get their own colors, and transfers or any other type fall to
                // the third color. The same font is reused for the Amount cell so that the amount
                // matches its type.
                if (record.type.equals("income")) {
                    typeFont.setColor(new Color(-16776961));
                } else if (record.type.equals("expense")) {
                    typeFont.setColor(new Color(-65536));
                } else {
                    typeFont.setColor(new Color(-16777216));
                }
                PdfPCell typeCell = new PdfPCell(new Phrase(record.type, typeFont));
                // Only the Type cell is left-aligned. The other six are centred, and all seven
                // have 4-point side padding and 8-point top and bottom padding.
                typeCell.setHorizontalAlignment(0);
                typeCell.setVerticalAlignment(5);
                typeCell.setPaddingLeft(4.0f);
                typeCell.setPaddingRight(4.0f);
                typeCell.setPaddingTop(8.0f);
                typeCell.setPaddingBottom(8.0f);
                typeCell.setBackgroundColor(background);
                table.addCell(typeCell);
                PdfPCell dateCell = new PdfPCell(new Phrase(record.date, bodyFont));
                dateCell.setHorizontalAlignment(1);
                dateCell.setVerticalAlignment(5);
                dateCell.setPaddingLeft(4.0f);
                dateCell.setPaddingRight(4.0f);
                dateCell.setPaddingTop(8.0f);
                dateCell.setPaddingBottom(8.0f);
                dateCell.setBackgroundColor(background);
                table.addCell(dateCell);
                PdfPCell timeCell = new PdfPCell(new Phrase(record.time, bodyFont));
                timeCell.setHorizontalAlignment(1);
                timeCell.setVerticalAlignment(5);
                timeCell.setPaddingLeft(4.0f);
                timeCell.setPaddingRight(4.0f);
                timeCell.setPaddingTop(8.0f);
                timeCell.setPaddingBottom(8.0f);
                timeCell.setBackgroundColor(background);
                table.addCell(timeCell);
                PdfPCell categoryCell = new PdfPCell(new Phrase(record.category, bodyFont));
                categoryCell.setHorizontalAlignment(1);
                categoryCell.setVerticalAlignment(5);
                categoryCell.setPaddingLeft(4.0f);
                categoryCell.setPaddingRight(4.0f);
                categoryCell.setPaddingTop(8.0f);
                categoryCell.setPaddingBottom(8.0f);
                categoryCell.setBackgroundColor(background);
                table.addCell(categoryCell);
                PdfPCell accountCell = new PdfPCell(new Phrase(record.account, bodyFont));
                accountCell.setHorizontalAlignment(1);
                accountCell.setVerticalAlignment(5);
                accountCell.setPaddingLeft(4.0f);
                accountCell.setPaddingRight(4.0f);
                accountCell.setPaddingTop(8.0f);
                accountCell.setPaddingBottom(8.0f);
                accountCell.setBackgroundColor(background);
                table.addCell(accountCell);
                PdfPCell titleCell = new PdfPCell(new Phrase(record.title, bodyFont));
                titleCell.setHorizontalAlignment(1);
                titleCell.setVerticalAlignment(5);
                titleCell.setPaddingLeft(4.0f);
                titleCell.setPaddingRight(4.0f);
                titleCell.setPaddingTop(8.0f);
                titleCell.setPaddingBottom(8.0f);
                titleCell.setBackgroundColor(background);
                table.addCell(titleCell);
                // Uses typeFont rather than bodyFont, so the amount takes the type's color.
                PdfPCell amountCell = new PdfPCell(new Phrase(record.amount, typeFont));
                amountCell.setHorizontalAlignment(1);
                amountCell.setVerticalAlignment(5);
                amountCell.setPaddingLeft(4.0f);
                amountCell.setPaddingRight(4.0f);
                amountCell.setPaddingTop(8.0f);
                amountCell.setPaddingBottom(8.0f);
                amountCell.setBackgroundColor(background);
                table.addCell(amountCell);
                // The stripe flips once per record, after all seven cells, so the color changes
                // per row and never inside one.
                stripe = stripe == 0 ? 1 : 0;
            }
            // The table is added in one piece after every row is built, so the whole record list
            // and table stay in memory until then.
            document.add(table);
            document.close();
            // The success callback (code 5) is posted only after writer.close() returns. If
            // closing throws, the failure callback (code 2) is posted instead.
            try {
                writer.close();
                // The Handler posts to the main Looper because ExportResultTask touches the
                // screen, and this method may run on a worker thread.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new ExportResultTask(this, 5));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new ExportResultTask(this, 2));
            }
        } else {
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).post(new ExportResultTask(this, 4));
        }
    }

    /**
     * Mode 1 loader. Tab 0 lists categories and tab 1 lists accounts, each with a positive monthly
     * budget, spent amount and percentage for the fragment's month range. Any other tab value
     * posts nothing.
     */
    public void loadBudgets() {
        OverviewFragment overviewFragment = (OverviewFragment) this.target;
        int tab = overviewFragment.tab;
        Context context = this.context;
        BudgetDatabase budgetDatabase = this.database;
        if (tab == 0) {
            String currency = MainActivity.currencySymbol;
            int fromMonth = overviewFragment.fromMonth;
            int toMonth = overviewFragment.toMonth;
            ArrayList items = new ArrayList<>();
            SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
            // Only rows of profile 999 with a monthlyBudget above zero are read. The budget column
            // read next is the divisor of the percentage.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Categories WHERE profileID = 999 AND monthlyBudget > 0", null);
            while (cursor.moveToNext()) {
                double spent = budgetDatabase.sumNonTransfersByCategory(cursor.getInt(1), fromMonth, toMonth);
                // Percent is spent over budget times 100. For example, 150 spent of a 200 budget
                // gives 75.0 and 300 of 200 gives 150.0, since nothing caps it.
                double percent = spent / cursor.getDouble(5) * 100.0d;
                items.add(new SubItem(cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getDouble(5), spent, percent));
            }
            cursor.close();
            readableDatabase.close();
            // Sorted in reverse of the key SortKeyFactory(0) extracts, so the item with the
            // largest key comes first.
            items.sort(Comparator.comparingDouble(new SortKeyFactory(0)).reversed());
            // The adapter is built on this thread and only posted for display. With no budgeted
            // categories, PickerTask code 2 is posted instead.
            if (items.size() > 0) {
                BudgetSummaryAdapter adapter = new BudgetSummaryAdapter(context, items, this, 1);
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(6, this, adapter));
            } else {
                new Handler(Looper.getMainLooper()).post(new PickerTask(this, 2));
            }
        } else if (tab == 1) {
            String currency = MainActivity.currencySymbol;
            int fromMonth = overviewFragment.fromMonth;
            int toMonth = overviewFragment.toMonth;
            ArrayList items = new ArrayList<>();
            SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
            // Account rows are read with the budget at column 4, whereas category rows use column
            // 5. Spent is the expense sum for that account.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Accounts WHERE profileID = 999 AND monthlyBudget > 0", null);
            while (cursor.moveToNext()) {
                double spent = budgetDatabase.sumExpensesByAccount(cursor.getInt(1), fromMonth, toMonth);
                double percent = spent / cursor.getDouble(4) * 100.0d;
                items.add(new SubItem(cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getDouble(4), spent, percent));
            }
            cursor.close();
            readableDatabase.close();
            items.sort(Comparator.comparingDouble(new SortKeyFactory(0)).reversed());
            if (items.size() > 0) {
                // The last argument is 0 here and 1 for categories, and the posted codes are 7 and
                // 3 instead of 6 and 2.
                BudgetSummaryAdapter adapter = new BudgetSummaryAdapter(context, items, this, 0);
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, this, adapter));
                // The return stops the empty-list PickerTask below from also being posted.
                return;
            }
            new Handler(Looper.getMainLooper()).post(new PickerTask(this, 3));
        }
    }

    /*
     * For the account view the arguments are (account id, start date, end date);
     * for the category view they are (start date, end date, category id).
     */
    public void loadDetails(int first, int second, int third) {
        // Any mode other than 2 falls to the category branch, so target must be a
        // ViewCategoryActivity there or the cast throws.
        switch (this.mode) {
            case 2: {
                ViewAccountActivity viewAccountActivity = (ViewAccountActivity) this.target;
                boolean fromSubAccount = viewAccountActivity.fromSubAccount;
                BudgetDatabase budgetDatabase = this.database;
                Context context = this.context;
                // fromSubAccount switches the queries to the subAccountID and subCategoryID
                // columns. Otherwise accountID and categoryID are used with the same logic.
                if (fromSubAccount) {
                    // Money in is income plus the transfers summed by sumTransfersBySubCategory,
                    // and money out is expenses plus those summed by sumTransfersBySubAccount. For
                    // example, 500 in and 620 out give a balance of -120.
                    double totalIn = budgetDatabase.sumIncomeBySubAccount(first, second, third) + budgetDatabase.sumTransfersBySubCategory(first, second, third);
                    double totalOut = budgetDatabase.sumExpensesBySubAccount(first, second, third) + budgetDatabase.sumTransfersBySubAccount(first, second, third);
                    String currency = MainActivity.currencySymbol;
                    double balance = totalIn - totalOut;
                    ArrayList days = new ArrayList<>();
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    // Each Date row of profile 999 in the range is one day, newest first. Each day
                    // runs its own sums and a transaction query, so the cost grows with the number
                    // of days in the range.
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", second, " AND dateCode <= ", third, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        // The same sums as the totals, narrowed to one day by passing dayCode as
                        // both range bounds.
                        double dayIn = budgetDatabase.sumIncomeBySubAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersBySubCategory(first, dayCode, dayCode);
                        double dayOut = budgetDatabase.sumExpensesBySubAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersBySubAccount(first, dayCode, dayCode);
                        int transactionDay = cursor.getInt(1);
                        // Matches the day's rows on this sub-account, plus transfers whose
                        // subCategoryID is this id, newest transactionID first. The ids are
                        // concatenated into the SQL as ints.
                        String transactionQuery = "SELECT * FROM Transactions WHERE (dateCode = " + transactionDay + " AND profileID = 999 AND subAccountID = " + first + ") OR (dateCode = " + transactionDay + " AND profileID = 999 AND subCategoryID = " + first + " AND type = 'transfer' )  ORDER BY transactionID DESC";
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String type = transactionCursor.getString(2);
                            // Amounts start unsigned. A transfer whose column 7 equals this id is
                            // reformatted as "expense" so it shows as money leaving this
                            // sub-account.
                            String amountText = BudgetDatabase.formatAmount("", transactionCursor.getDouble(3));
                            String description;
                            if (type.equals("transfer")) {
                                description = budgetDatabase.getItemName(transactionCursor.getInt(6), true) + " → " + budgetDatabase.getItemName(transactionCursor.getInt(8), true);
                                amountText = first == transactionCursor.getInt(7) ? BudgetDatabase.formatAmount("expense", transactionCursor.getDouble(3)) : amountText;
                            } else {
                                // Non-transfer rows read as the sub-name from column 9 followed by
                                // the account name in parentheses.
                                description = budgetDatabase.getSubName(transactionCursor.getInt(9), false) + " (" + budgetDatabase.getItemName(transactionCursor.getInt(6), true) + ")";
                            }
                            long transactionId = transactionCursor.getLong(1);
                            String title = transactionCursor.getString(4);
                            long timestamp = transactionCursor.getLong(1);
                            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
                            rows.add(new HeaderModel(transactionId, type, amountText, title, description, timeText));
                        }
                        transactionCursor.close();
                        transactionDatabase.close();
                        // A day that has a Date row but no matching transaction for this id is
                        // left out of the list.
                        if (rows.size() > 0) {
                            // Day totals are formatted on this thread: income with the currency
                            // symbol, and outflow with "- " before the symbol.
                            days.add(new DaySummary(dateParts[0], dateParts[1], AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayIn, new StringBuilder().append(MainActivity.currencySymbol).append(" ")), AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayOut, new StringBuilder("- ").append(MainActivity.currencySymbol).append(" ")), rows));
                        }
                    }
                    cursor.close();
                    readableDatabase.close();
                    String balanceText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, balance, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
                    // A negative balance is rebuilt by hand. If amountFormat gives "-120.00",
                    // every "-" and space is stripped and the text becomes "- " plus the symbol
                    // plus " 120.00", matching the day-outflow style.
                    if (balance < 0.0d) {
                        balanceText = "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(balance).replace("-", "").replace(" ", "");
                    }
                    // Totals are sent raw and the balance as text. The last argument is 0 for the
                    // sub-account branch and 1 for the account branch, and an empty list posts
                    // AccountLoadingVisibility instead.
                    if (days.size() > 0) {
                        RecordAdapter recordAdapter = new RecordAdapter(context, days, 2);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new AccountViewUpdater(this, recordAdapter, totalIn, totalOut, balanceText, 0));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new AccountLoadingVisibility(this, 0));
                    }
                } else {
                    // The account branch mirrors the sub-account one, using accountID and
                    // categoryID.
                    double totalIn = budgetDatabase.sumIncomeByAccount(first, second, third) + budgetDatabase.sumTransfersByCategory(first, second, third);
                    double totalOut = budgetDatabase.sumExpensesByAccount(first, second, third) + budgetDatabase.sumTransfersByAccount(first, second, third);
                    String currency = MainActivity.currencySymbol;
                    ArrayList days = new ArrayList<>();
                    double balance = totalIn - totalOut;
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", second, " AND dateCode <= ", third, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        double dayIn = budgetDatabase.sumIncomeByAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersByCategory(first, dayCode, dayCode);
                        double dayOut = budgetDatabase.sumExpensesByAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersByAccount(first, dayCode, dayCode);
                        int transactionDay = cursor.getInt(1);
                        String transactionQuery = "SELECT * FROM Transactions WHERE (dateCode = " + transactionDay + " AND profileID = 999 AND accountID = " + first + ") OR (dateCode = " + transactionDay + " AND profileID = 999 AND categoryID = " + first + " AND type = 'transfer' )  ORDER BY transactionID DESC";
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String type = transactionCursor.getString(2);
                            String amountText = BudgetDatabase.formatAmount("", transactionCursor.getDouble(3));
                            String description;
                            if (type.equals("transfer")) {
                                description = budgetDatabase.getItemName(transactionCursor.getInt(6), true) + " → " + budgetDatabase.getItemName(transactionCursor.getInt(8), true);
                                // Here an outgoing transfer is detected by column 6 matching the
                                // account id, whereas the sub-account branch checks column 7.
                                if (first == transactionCursor.getInt(6)) {
                                    amountText = BudgetDatabase.formatAmount("expense", transactionCursor.getDouble(3));
                                }
                            } else {
                                // Non-transfer rows read as the category name from column 8 (flag
                                // false) followed by the account name in parentheses.
                                description = budgetDatabase.getItemName(transactionCursor.getInt(8), false) + " (" + budgetDatabase.getItemName(transactionCursor.getInt(6), true) + ")";
                            }
                            long transactionId = transactionCursor.getLong(1);
                            String title = transactionCursor.getString(4);
                            long timestamp = transactionCursor.getLong(1);
                            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
                            rows.add(new HeaderModel(transactionId, type, amountText, title, description, timeText));
                        }
                        transactionCursor.close();
                        transactionDatabase.close();
                        if (rows.size() > 0) {
                            days.add(new DaySummary(dateParts[0], dateParts[1], AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayIn, new StringBuilder().append(MainActivity.currencySymbol).append(" ")), AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayOut, new StringBuilder("- ").append(MainActivity.currencySymbol).append(" ")), rows));
                        }
                    }
                    cursor.close();
                    readableDatabase.close();
                    String balanceText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, balance, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
                    if (balance < 0.0d) {
                        balanceText = "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(balance).replace("-", "").replace(" ", "");
                    }
                    if (days.size() > 0) {
                        RecordAdapter recordAdapter = new RecordAdapter(context, days, 2);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new AccountViewUpdater(this, recordAdapter, totalIn, totalOut, balanceText, 1));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new AccountLoadingVisibility(this, 1));
                    }
                }
                return;
            }
            default: {
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) this.target;
                boolean fromSubCategory = viewCategoryActivity.fromSubCategory;
                BudgetDatabase budgetDatabase = this.database;
                // The category branch uses `first` and `second` as the date range and `third` as
                // the category id.
                if (!fromSubCategory) {
                    String currency = MainActivity.currencySymbol;
                    String type = viewCategoryActivity.type;
                    ArrayList days = new ArrayList<>();
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", first, " AND dateCode <= ", second, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        SQLiteDatabase sumDatabase = budgetDatabase.getReadableDatabase();
                        // The type is bound as a parameter, so the day total covers only rows of
                        // the screen's type, such as "expense". dayTotal stays 0.0 only if the
                        // cursor has no first row.
                        Cursor sumCursor = sumDatabase.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = ? AND dateCode = " + dayCode + " AND profileID = 999 AND categoryID = " + third, new String[]{String.valueOf(type)});
                        double dayTotal = 0.0d;
                        if (sumCursor.moveToFirst()) {
                            dayTotal = sumCursor.getDouble(sumCursor.getColumnIndexOrThrow("Total"));
                        }
                        sumCursor.close();
                        sumDatabase.close();
                        // Transfers are excluded here, so the list shows only income or expense
                        // rows for this category.
                        String transactionQuery = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode = ", cursor.getInt(1), " AND profileID = 999 AND categoryID = ", third, " AND type != 'transfer' ORDER BY transactionID DESC");
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String rowType = transactionCursor.getString(2);
                            String description = rowType.equals("transfer") ? budgetDatabase.getItemName(transactionCursor.getInt(6), true) + " → " + budgetDatabase.getItemName(transactionCursor.getInt(8), true) : budgetDatabase.getItemName(transactionCursor.getInt(8), false) + " (" + budgetDatabase.getItemName(transactionCursor.getInt(6), true) + ")";
                            long transactionId = transactionCursor.getLong(1);
                            String amountText = BudgetDatabase.formatAmount(rowType, transactionCursor.getDouble(3));
                            String title = transactionCursor.getString(4);
                            long timestamp = transactionCursor.getLong(1);
                            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
                            rows.add(new HeaderModel(transactionId, rowType, amountText, title, description, timeText));
                        }
                        transactionCursor.close();
                        transactionDatabase.close();
                        if (rows.size() > 0) {
                            // The two amount slots are left empty. Only "income" and "expense"
                            // then get a total, and any other type keeps the value set by the
                            // constructor.
                            DaySummary daySummary = new DaySummary(dateParts[0], dateParts[1], "", "", rows);
                            if (type.equals("income")) {
                                daySummary.total = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayTotal, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
                            } else if (type.equals("expense")) {
                                daySummary.total = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayTotal, new StringBuilder("- ").append(MainActivity.currencySymbol).append(" "));
                            }
                            days.add(daySummary);
                        }
                    }
                    cursor.close();
                    readableDatabase.close();
                    if (days.size() > 0) {
                        // The range total is computed only when at least one day has rows. It is
                        // sent raw with flag 0, and an empty list posts CategoryLoadingVisibility
                        // with 0.
                        double rangeTotal = budgetDatabase.sumNonTransfersByCategory(third, first, second);
                        Context context = this.context;
                        String adapterType = viewCategoryActivity.type;
                        CategoryAdapter categoryAdapter = new CategoryAdapter(context, days, adapterType);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CategoryViewUpdater(this, categoryAdapter, rangeTotal, 0));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CategoryLoadingVisibility(this, 0));
                    }
                } else {
                    String currency = MainActivity.currencySymbol;
                    // The sub-category id comes from the activity field rather than from an
                    // argument. The date range still comes from `first` and `second`.
                    int subCategoryId = viewCategoryActivity.subCategoryId;
                    String type = viewCategoryActivity.type;
                    ArrayList days = new ArrayList<>();
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", first, " AND dateCode <= ", second, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        SQLiteDatabase sumDatabase = budgetDatabase.getReadableDatabase();
                        Cursor sumCursor = sumDatabase.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = ? AND dateCode = " + dayCode + " AND profileID = 999 AND subCategoryID = " + subCategoryId, new String[]{String.valueOf(type)});
                        double dayTotal = sumCursor.moveToFirst() ? sumCursor.getDouble(sumCursor.getColumnIndexOrThrow("Total")) : 0.0d;
                        sumCursor.close();
                        sumDatabase.close();
                        String transactionQuery = AmountFormatter.dateRangeQueryWithType("SELECT * FROM Transactions WHERE dateCode = ", cursor.getInt(1), " AND profileID = 999 AND subCategoryID = ", subCategoryId, " AND type != 'transfer' ORDER BY transactionID DESC");
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String rowType = transactionCursor.getString(2);
                            // Every row's description starts with the same sub-category name,
                            // followed by that row's account name.
                            String description = budgetDatabase.getSubName(subCategoryId, false) + " (" + budgetDatabase.getItemName(transactionCursor.getInt(6), true) + ")";
                            long transactionId = transactionCursor.getLong(1);
                            String amountText = BudgetDatabase.formatAmount(rowType, transactionCursor.getDouble(3));
                            String title = transactionCursor.getString(4);
                            long timestamp = transactionCursor.getLong(1);
                            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
                            rows.add(new HeaderModel(transactionId, rowType, amountText, title, description, timeText));
                        }
                        transactionCursor.close();
                        transactionDatabase.close();
                        if (rows.size() > 0) {
                            DaySummary daySummary = new DaySummary(dateParts[0], dateParts[1], "", "", rows);
                            if (type.equals("income")) {
                                daySummary.total = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayTotal, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
                            } else if (type.equals("expense")) {
                                daySummary.total = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayTotal, new StringBuilder("- ").append(MainActivity.currencySymbol).append(" "));
                            }
                            days.add(daySummary);
                        }
                    }
                    cursor.close();
                    readableDatabase.close();
                    if (days.size() > 0) {
                        // The same empty and non-empty handling as the category branch, with flag
                        // 1.
                        double rangeTotal = budgetDatabase.sumNonTransfersBySubCategory(viewCategoryActivity.subCategoryId, first, second);
                        Context context = this.context;
                        String adapterType = viewCategoryActivity.type;
                        CategoryAdapter categoryAdapter = new CategoryAdapter(context, days, adapterType);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CategoryViewUpdater(this, categoryAdapter, rangeTotal, 1));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CategoryLoadingVisibility(this, 1));
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds an edit dialog for an account. It creates and shows a Dialog, so it needs a thread
     * with a Looper, normally the main thread, unlike the loaders.
     */
    public void showAmountDialog(int iconResource, double amount, Account account) {
        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.edit_remaining_balance_dialog);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The ColorDrawable with 0 makes
        // the window background transparent so that only the layout draws.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        TextInputEditText amountInput = dialog.findViewById(R.id.amountEditText);
        // The field is prefilled only for a positive amount, so zero or a negative value opens it
        // empty.
        if (amount > 0.0d) {
            amountInput.setText(String.valueOf(amount));
        }
        ((TextView) dialog.findViewById(R.id.target_name_tv)).setText(account.name);
        ((ImageView) dialog.findViewById(R.id.target_icon)).setImageResource(iconResource);
        // Saving is handled by EditSaveClickListener on the speed_label view, with 1 meaning the
        // Account form. The same listener gets 0 from the category dialog.
        dialog.findViewById(R.id.speed_label).setOnClickListener(new EditSaveClickListener(this, amountInput, account, dialog, 1));
        dialog.show();
    }

    public void showBudgetDialog(int iconResource, double amount, CategoryItem categoryItem) {
        Dialog dialog = new Dialog(this.context);
        // The same setup as showAmountDialog, but with the budget layout and a CategoryItem.
        dialog.setContentView(R.layout.edit_budget_dialog);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        TextInputEditText amountInput = dialog.findViewById(R.id.amountEditText);
        if (amount > 0.0d) {
            amountInput.setText(String.valueOf(amount));
        }
        ((TextView) dialog.findViewById(R.id.target_name_tv)).setText(categoryItem.name);
        ((ImageView) dialog.findViewById(R.id.target_icon)).setImageResource(iconResource);
        dialog.findViewById(R.id.speed_label).setOnClickListener(new EditSaveClickListener(this, amountInput, categoryItem, dialog, 0));
        dialog.show();
    }

    /**
     * Runs on the new thread after start(). exportPdf and the dialog methods are not reached from
     * here.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                loadBudgets();
                break;
            case 2: {
                ViewAccountActivity viewAccountActivity = (ViewAccountActivity) this.target;
                // Account mode passes the account id first and then the range. The default branch
                // passes the range first and then the category id, matching loadDetails' two
                // argument orders.
                loadDetails(viewAccountActivity.accountId, viewAccountActivity.startDate, viewAccountActivity.endDate);
                return;
            }
            default: {
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) this.target;
                loadDetails(viewCategoryActivity.startDate, viewCategoryActivity.endDate, viewCategoryActivity.categoryId);
                return;
            }
        }
    }

    /**
     * The overview constructor sets mode 1, so run() calls loadBudgets with this fragment as
     * `target`.
     */
    public DetailController(Context context, OverviewFragment overviewFragment) {
        this.mode = 1;
        this.context = context;
        this.target = overviewFragment;
        this.database = new BudgetDatabase(context);
    }

    /**
     * Mode 0 makes run() do nothing, so this instance is used through exportPdf, which reads this
     * ExportActivity.
     */
    public DetailController(Context context, ExportActivity exportActivity) {
        this.mode = 0;
        this.context = context;
        this.target = exportActivity;
        this.database = new BudgetDatabase(context);
    }

    /**
     * Mode 2 sends run() and loadDetails to the account branch with this activity as `target`.
     */
    public DetailController(Context context, ViewAccountActivity viewAccountActivity) {
        this.mode = 2;
        this.context = context;
        this.target = viewAccountActivity;
        this.database = new BudgetDatabase(context);
    }
}

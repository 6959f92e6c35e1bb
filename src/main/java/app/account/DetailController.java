package app.account;

import K2.A0_2;
import K2.C0_2;
import K2.H0_2;
import K2.L0_2;
import K2.P_2;
import K2.R0_2;
import K2.T0_2;
import K2.X0_2;
import K2.Y_2;
import K2.a0_2;
import K2.c0_2;
import K2.e0_2;
import K2.f0_2;
import K2.w0_2;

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

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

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
import app.model.TransactionRecord;
import app.settings.OverviewFragment;
import app.settings.PickerTask;
import app.tasks.DispatchRunnable;
import app.util.AmountFormatter;
import budget.ui.list.BudgetSummaryAdapter;

import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;
import money.manager.budget.flivion.ViewAccountActivity;
import money.manager.budget.flivion.ViewCategoryActivity;

/**
 * Each instance serves one screen. The constructor fixes that screen through mode: 0 is export, 1
 * is budget overview, 2 is account detail and 3 (the no-argument constructor) is category detail.
 * Like any Thread it can be started only once, so each reload needs a new instance. Results reach
 * the UI only through Handler posts to the main looper.
 */
public final class DetailController extends Thread {

    /**
     * These fonts are shared by every instance and by every body and header cell, so they are
     * treated as read-only.
     */
    public static final E2.l_2 bodyFont = new E2.l_2(3, 12.0F, 0, null);
    public static final E2.l_2 headerFont = new E2.l_2(3, 14.0F, 0, null);
    public final int mode;
    public Context context;
    public Object host;
    public BudgetDatabase database;

    /**
     * This leaves context, host and database null. They must be assigned, with host a
     * ViewCategoryActivity, before run() or any loader is called, or the first field access fails.
     */
    public DetailController() {
        this.mode = 3;
    }

    private final void init() {
    }

    public String formatAmount(double amount) {
        // This only works on a category-mode instance, because host is cast to
        // ViewCategoryActivity. For the "expense" type, the formatted amount gets a "- " prefix.
        if (((ViewCategoryActivity) this.host).type.equals("expense")) {
            return AmountFormatter.formatWithBuilder(MainActivity.amountFormat, amount, new StringBuilder("- "));
        }
        return MainActivity.amountFormat.format(amount);
    }

    public void exportPdf(Uri uri, String period) throws E2.i_2, FileNotFoundException {
        ExportActivity exportActivity = (ExportActivity) this.host;
        int startDate = exportActivity.startDate;
        int endDate = exportActivity.endDate;
        int exportType = exportActivity.exportType;
        BudgetDatabase budgetDatabase = this.database;
        ArrayList records = new ArrayList<>();
        String query = AmountFormatter.dateRangeQuery("SELECT * FROM Transactions WHERE dateCode >= ", startDate, endDate, " AND dateCode <= ");
        // exportType picks the row filter: 3 is everything except transfers, 2 is transfers only,
        // 1 is income and 0 is expense. Any other value keeps the unfiltered range query built
        // above.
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
        // Columns used: 1 timestamp, 2 type, 3 amount, 4 title, 6 account id, 8 category or
        // transfer target.
        while (cursor.moveToNext()) {
            long timestamp = cursor.getLong(1);
            String type = cursor.getString(2);
            // For transfers, column 8 holds an account, so it is looked up with the account flag
            // (true). Other rows keep a category there.
            String categoryName = type.equals("transfer") ? budgetDatabase.getItemName(cursor.getInt(8), true) : budgetDatabase.getItemName(cursor.getInt(8), false);
            String accountName = budgetDatabase.getItemName(cursor.getInt(6), true);
            double amount = cursor.getDouble(3);
            // Amounts are negated only for display, so a stored expense of 25.0 is printed through
            // amountFormat as -25.
            if (type.equals("expense")) {
                amount *= -1.0d;
            }
            String amountText = MainActivity.amountFormat.format(amount);
            String dateText = budgetDatabase.dateFormat.format(Long.valueOf(timestamp));
            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
            String title = cursor.getString(4);
            TransactionRecord record = new TransactionRecord();
            record.date = dateText;
            record.time = timeText;
            record.category = categoryName;
            record.account = accountName;
            record.title = title;
            record.type = type;
            record.amount = amountText;
            records.add(record);
        }
        cursor.close();
        readableDatabase.close();
        // With no matching rows, nothing is written and the output stream is never opened. The UI
        // is told through RestoreSuccessListener code 4 instead.
        if (records.size() > 0) {
            E2.h_2 document = new E2.h_2();
            document.d(24.0f, 24.0f, 32.0f, 32.0f);
            document.b(E2.x_2.a);
            // ContentResolver.openOutputStream throws FileNotFoundException when the Uri cannot be
            // opened, which is why the method declares it.
            OutputStream outputStream = this.context.getContentResolver().openOutputStream(uri);
            J2.b_2 writerConstant = X0_2.M;
            f0_2 pdfDocument = new f0_2();
            new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            pdfDocument.p = 0.0f;
            pdfDocument.q = 0;
            pdfDocument.r = 0.0f;
            pdfDocument.s = null;
            pdfDocument.t = new Stack<>();
            pdfDocument.y = true;
            pdfDocument.z = null;
            pdfDocument.A = new ArrayList<>();
            pdfDocument.B = -1;
            c0_2 margins = new c0_2();
            margins.a = 0.0f;
            margins.b = 0.0f;
            margins.c = 0.0f;
            margins.d = 0.0f;
            pdfDocument.C = margins;
            e0_2 info = new e0_2();
            w0_2 infoKey = w0_2.w2;
            info.k(infoKey, new R0_2(E2.F.a().a));
            Y_2 emptyValue = new Y_2();
            info.k(w0_2.f0, emptyValue);
            info.k(w0_2.V1, emptyValue);
            pdfDocument.D = info;
            R2.b_2 holder = new R2.b_2();
            holder.a = new a0_2();
            pdfDocument.F_2 = holder;
            pdfDocument.G = new TreeMap<>();
            pdfDocument.H = new HashMap<>();
            pdfDocument.I = new HashMap<>();
            pdfDocument.L = null;
            pdfDocument.M = new HashMap<>();
            pdfDocument.N = new HashMap<>();
            pdfDocument.O = true;
            pdfDocument.Q = -1.0f;
            pdfDocument.R = null;
            pdfDocument.S = new ArrayList<>();
            try {
                pdfDocument.e(new E2.w_2(5, E2.F.a().a));
            } catch (E2.i_2 exception) {
                throw new E2.k_2(exception);
            }
            try {
                pdfDocument.e(new E2.w_2(6, new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy").format(new Date())));
            } catch (E2.i_2 exception) {
                throw new E2.k_2(exception);
            }
            // This registers pdfDocument with document and copies document's j, l and attribute
            // map k onto it. An entry already in pdfDocument.k under the same key is replaced.
            document.a.add(pdfDocument);
            pdfDocument.j = document.j;
            pdfDocument.l = document.l;
            HashMap attributes = document.k;
            if (attributes != null) {
                for (w0_2 key : (Set<w0_2>) attributes.keySet()) {
                    A0_2 value = (A0_2) document.k.get(key);
                    if (pdfDocument.k == null) {
                        pdfDocument.k = new HashMap<>();
                    }
                    pdfDocument.k.put(key, value);
                }
            }
            X0_2 writer = new X0_2(pdfDocument, outputStream);
            // A pdfDocument accepts exactly one writer. A second attach throws E2.i_2 instead of
            // replacing m.
            if (pdfDocument.m != null) {
                throw new E2.i_2(G2.a_2.b("you.can.only.add.a.writer.to.a.pdfdocument.once"));
            }
            pdfDocument.m = writer;
            T0_2 pdfSection = new T0_2(5, false);
            pdfSection.b = new ArrayList<>();
            pdfSection.d = new ArrayList<>();
            K2.M_2 sectionHelper = new K2.M_2();
            sectionHelper.o = new HashSet<>();
            sectionHelper.p = new P_2();
            sectionHelper.q = new P_2();
            sectionHelper.n = writer;
            pdfSection.c = sectionHelper;
            pdfDocument.J = pdfSection;
            // The compression flag may only be set while writer.b is false, otherwise this throws.
            // Keep this block, and the version update after it, ahead of document.a() and the
            // first document.e(...) call.
            if (writer.b) {
                throw new E2.i_2(G2.a_2.b("you.can.t.set.the.full.compression.if.the.document.is.already.open"));
            }
            writer.n = true;
            R2.a_2 versionInfo = writer.l;
            // The version char is only ever raised, never lowered: '4' becomes '5', while '7' is
            // left alone. When versionInfo.a is set, the char is untouched and the requirement
            // goes into c instead, but only if c is null or compares lower than X0_2.Q.
            if ('5' > versionInfo.b) {
                if (!versionInfo.a) {
                    versionInfo.b = '5';
                } else {
                    w0_2 requiredVersion = X0_2.Q;
                    w0_2 currentVersion = versionInfo.c;
                    if (currentVersion == null || currentVersion.e(requiredVersion) < 0) {
                        versionInfo.c = requiredVersion;
                    }
                }
            }
            ReportPageEvent pageEvent = new ReportPageEvent();
            // The writer holds a single page-event slot. If the slot is empty, the report event
            // goes in directly. If it already holds an N2.a_2 list, the event is appended.
            // Otherwise both are wrapped in a new N2.a_2 with the existing event first, so an
            // earlier listener is kept rather than overwritten.
            L0_2 existingEvent = writer.k;
            if (existingEvent == null) {
                writer.k = pageEvent;
            } else if (existingEvent instanceof N2.a_2) {
                ((N2.a_2) existingEvent).a.add(pageEvent);
            } else {
                N2.a_2 forwarder = new N2.a_2();
                ArrayList<L0_2> events = new ArrayList<>();
                forwarder.a = events;
                events.add(writer.k);
                forwarder.a.add(pageEvent);
                writer.k = forwarder;
            }
            document.a();
            Bitmap decodeResource = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.app_icon_round);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. The bytes are only an
            // in-memory copy for the logo.
            decodeResource.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            E2.o_2 logo = null;
            try {
                logo = E2.o_2.o(byteArrayOutputStream.toByteArray());
            } catch (E2.c_2 | IOException exception) {
                exception.printStackTrace();
            }
            if (logo != null) {
                logo.t(10.0f);
                logo.E = 1;
                document.e(logo);
            }
            String reportTitle = AmountFormatter.concatText(period, " Report");
            E2.y_2 titleParagraph = new E2.y_2(reportTitle);
            E2.y_2 appParagraph = new E2.y_2("MyBudget");
            E2.l_2 titleFont = new E2.l_2(3, 16.0f, 5, null);
            E2.l_2 appFont = new E2.l_2(3, 12.0f, 1, null);
            titleParagraph.d = 1;
            titleParagraph.c = titleFont;
            appParagraph.d = 1;
            appParagraph.c = appFont;
            document.e(titleParagraph);
            document.e(appParagraph);
            document.e(new E2.y_2(" "));
            int reportStart = exportActivity.startDate;
            int reportEnd = exportActivity.endDate;
            String currency = MainActivity.currencySymbol;
            // The totals come from their own queries over the same dates, not from the rows above,
            // so they do not change with exportType.
            double sumIncomeInRange = budgetDatabase.sumIncomeInRange(reportStart, reportEnd);
            String incomeText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, sumIncomeInRange, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
            double sumExpensesInRange = budgetDatabase.sumExpensesInRange(exportActivity.startDate, exportActivity.endDate);
            String expenseText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, sumExpensesInRange, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
            String incomeLabel = AmountFormatter.concatWrapped("Total Income  (", period, ")");
            String expenseLabel = AmountFormatter.concatWrapped("Total Expense  (", period, ")");
            E2.y_2 incomeLabelParagraph = new E2.y_2(incomeLabel);
            E2.y_2 incomeParagraph = new E2.y_2(incomeText);
            E2.y_2 expenseLabelParagraph = new E2.y_2(expenseLabel);
            E2.y_2 expenseParagraph = new E2.y_2(expenseText);
            E2.l_2 labelFont = new E2.l_2(3, 14.0f, 5, null);
            // The same colour values are reused below for income and expense rows, keeping the
            // summary and table colours consistent.
            E2.l_2 incomeFont = new E2.l_2(3, 11.0f, 1, new E2.d_2(-16776961));
            E2.l_2 expenseFont = new E2.l_2(3, 11.0f, 1, new E2.d_2(-65536));
            incomeLabelParagraph.d = 0;
            expenseLabelParagraph.d = 0;
            incomeLabelParagraph.c = labelFont;
            expenseLabelParagraph.c = labelFont;
            incomeParagraph.d = 0;
            expenseParagraph.d = 0;
            incomeParagraph.c = incomeFont;
            expenseParagraph.c = expenseFont;
            document.e(new E2.y_2(" "));
            document.e(incomeLabelParagraph);
            document.e(incomeParagraph);
            document.e(new E2.y_2(" "));
            document.e(expenseLabelParagraph);
            document.e(expenseParagraph);
            document.e(new E2.y_2(" "));
            document.e(new E2.y_2(" "));
            // Seven columns. The header cells and the seven cells added per record must follow the
            // same order, Type through Amount.
            H0_2 table = new H0_2(7);
            table.r = 100.0f;
            // Seven entries, one per column, so adding or removing a column needs a change here
            // too.
            table.u(new float[]{1.0f, 1.0f, 1.0f, 2.0f, 2.0f, 2.0f, 2.0f});
            table.q = 1;
            table.f.s(1);
            table.f.z.g = 1;
            C0_2 typeHeader = new C0_2(new E2.z_2("Type", headerFont, 0));
            typeHeader.z.g = 1;
            typeHeader.s(5);
            typeHeader.r(4.0f);
            table.c(typeHeader);
            C0_2 dateHeader = new C0_2(new E2.z_2("Date", headerFont, 0));
            dateHeader.z.g = 1;
            dateHeader.s(5);
            dateHeader.r(4.0f);
            table.c(dateHeader);
            C0_2 timeHeader = new C0_2(new E2.z_2("Time", headerFont, 0));
            timeHeader.z.g = 1;
            timeHeader.s(5);
            timeHeader.r(4.0f);
            table.c(timeHeader);
            C0_2 categoryHeader = new C0_2(new E2.z_2("Category", headerFont, 0));
            categoryHeader.z.g = 1;
            categoryHeader.s(5);
            categoryHeader.r(4.0f);
            table.c(categoryHeader);
            C0_2 accountHeader = new C0_2(new E2.z_2("Account", headerFont, 0));
            accountHeader.z.g = 1;
            accountHeader.s(5);
            accountHeader.r(4.0f);
            table.c(accountHeader);
            C0_2 titleHeader = new C0_2(new E2.z_2("Title", headerFont, 0));
            titleHeader.z.g = 1;
            titleHeader.s(5);
            titleHeader.r(4.0f);
            table.c(titleHeader);
            C0_2 amountHeader = new C0_2(new E2.z_2("Amount", headerFont, 0));
            amountHeader.z.g = 1;
            amountHeader.s(5);
            amountHeader.r(4.0f);
            table.c(amountHeader);
            E2.d_2 stripeColor = new E2.d_2(221, 221, 221);
            // This toggles between 0 and 1 per record, so the first record gets E2.d_2.b and the
            // second gets stripeColor.
            int stripe = 0;
            for (int index = 0; index < records.size(); index++) {
                TransactionRecord record = (TransactionRecord) records.get(index);
                // every second row gets a grey background
                E2.d_2 background = stripe != 0 ? stripeColor : E2.d_2.b;
                // A new font is made per row because its colour depends on the record type.
                // bodyFont is shared by every cell, so its colour is never set here.
                E2.l_2 typeFont = new E2.l_2(bodyFont);
                if (record.type.equals("income")) {
                    typeFont.d = new E2.d_2(-16776961);
                } else if (record.type.equals("expense")) {
                    typeFont.d = new E2.d_2(-65536);
                } else {
                    typeFont.d = new E2.d_2(-16777216);
                }
                C0_2 typeCell = new C0_2(new E2.z_2(record.type, typeFont, 0));
                typeCell.z.g = 0;
                typeCell.s(5);
                typeCell.B = 4.0f;
                typeCell.C = 4.0f;
                typeCell.D = 8.0f;
                typeCell.E = 8.0f;
                typeCell.f = background;
                table.c(typeCell);
                C0_2 dateCell = new C0_2(new E2.z_2(record.date, bodyFont, 0));
                dateCell.z.g = 1;
                dateCell.s(5);
                dateCell.B = 4.0f;
                dateCell.C = 4.0f;
                dateCell.D = 8.0f;
                dateCell.E = 8.0f;
                dateCell.f = background;
                table.c(dateCell);
                C0_2 timeCell = new C0_2(new E2.z_2(record.time, bodyFont, 0));
                timeCell.z.g = 1;
                timeCell.s(5);
                timeCell.B = 4.0f;
                timeCell.C = 4.0f;
                timeCell.D = 8.0f;
                timeCell.E = 8.0f;
                timeCell.f = background;
                table.c(timeCell);
                C0_2 categoryCell = new C0_2(new E2.z_2(record.category, bodyFont, 0));
                categoryCell.z.g = 1;
                categoryCell.s(5);
                categoryCell.B = 4.0f;
                categoryCell.C = 4.0f;
                categoryCell.D = 8.0f;
                categoryCell.E = 8.0f;
                categoryCell.f = background;
                table.c(categoryCell);
                C0_2 accountCell = new C0_2(new E2.z_2(record.account, bodyFont, 0));
                accountCell.z.g = 1;
                accountCell.s(5);
                accountCell.B = 4.0f;
                accountCell.C = 4.0f;
                accountCell.D = 8.0f;
                accountCell.E = 8.0f;
                accountCell.f = background;
                table.c(accountCell);
                C0_2 titleCell = new C0_2(new E2.z_2(record.title, bodyFont, 0));
                titleCell.z.g = 1;
                titleCell.s(5);
                titleCell.B = 4.0f;
                titleCell.C = 4.0f;
                titleCell.D = 8.0f;
                titleCell.E = 8.0f;
                titleCell.f = background;
                table.c(titleCell);
                // The amount cell reuses typeFont, so it takes the same colour as the type column.
                C0_2 amountCell = new C0_2(new E2.z_2(record.amount, typeFont, 0));
                amountCell.z.g = 1;
                amountCell.s(5);
                amountCell.B = 4.0f;
                amountCell.C = 4.0f;
                amountCell.D = 8.0f;
                amountCell.E = 8.0f;
                amountCell.f = background;
                table.c(amountCell);
                stripe = stripe == 0 ? 1 : 0;
            }
            document.e(table);
            document.close();
            // The success callback (code 5) is posted only after writer.close() returns. If
            // closing throws, the exception is dropped and no callback is posted at all.
            try {
                writer.close();
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new RestoreSuccessListener(this, 5));
            } catch (Exception ignored) {
            }
        } else {
            Looper mainLooper2 = Looper.getMainLooper();
            new Handler(mainLooper2).post(new RestoreSuccessListener(this, 4));
        }
    }

    public void loadBudgets() {
        OverviewFragment overviewFragment = (OverviewFragment) this.host;
        int tab = overviewFragment.tab;
        Context context = this.context;
        BudgetDatabase budgetDatabase = this.database;
        // tab 0 lists categories and tab 1 lists accounts. Any other tab posts nothing, so the
        // screen gets no update.
        if (tab == 0) {
            String currency = MainActivity.currencySymbol;
            int fromMonth = overviewFragment.fromMonth;
            int toMonth = overviewFragment.toMonth;
            ArrayList items = new ArrayList<>();
            SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
            // Only rows with monthlyBudget > 0 are read, so every item has a budget to compare
            // against.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Categories WHERE profileID = 999 AND monthlyBudget > 0", null);
            while (cursor.moveToNext()) {
                double sumNonTransfersByCategory = budgetDatabase.sumNonTransfersByCategory(cursor.getInt(1), fromMonth, toMonth);
                // Spending as a percentage of the budget: 150 spent of 200 gives 75.0, and
                // overspending gives more than 100.
                double percent = sumNonTransfersByCategory / cursor.getDouble(5) * 100.0d;
                items.add(new SubItem(cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getDouble(5), sumNonTransfersByCategory, percent));
            }
            cursor.close();
            readableDatabase.close();
            // The list is sorted by the key from SortKeyFactory(0), largest first. It is built and
            // sorted on this thread, and only the finished adapter is posted.
            items.sort(Comparator.comparingDouble(new SortKeyFactory(0)).reversed());
            if (items.size() > 0) {
                BudgetSummaryAdapter adapter = new BudgetSummaryAdapter(context, items, this, 1);
                // The codes tell the receiving side which tab a result belongs to: 6 and 7 for
                // DispatchRunnable, 2 and 3 for PickerTask, and 1 and 0 for the adapter. Keep each
                // pair in step with its tab.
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
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM Accounts WHERE profileID = 999 AND monthlyBudget > 0", null);
            while (cursor.moveToNext()) {
                double sumExpensesByAccount = budgetDatabase.sumExpensesByAccount(cursor.getInt(1), fromMonth, toMonth);
                double percent = sumExpensesByAccount / cursor.getDouble(4) * 100.0d;
                items.add(new SubItem(cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getDouble(4), sumExpensesByAccount, percent));
            }
            cursor.close();
            readableDatabase.close();
            items.sort(Comparator.comparingDouble(new SortKeyFactory(0)).reversed());
            if (items.size() > 0) {
                BudgetSummaryAdapter adapter = new BudgetSummaryAdapter(context, items, this, 0);
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(7, this, adapter));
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
        // Any mode other than 2 falls to the category branch, so host must be a
        // ViewCategoryActivity there or the cast throws.
        switch (this.mode) {
            case 2: {
                ViewAccountActivity viewAccountActivity = (ViewAccountActivity) this.host;
                boolean fromSubAccount = viewAccountActivity.fromSubAccount;
                BudgetDatabase budgetDatabase = this.database;
                Context context = this.context;
                if (fromSubAccount) {
                    // The range totals are computed once before the day loop. The loop repeats the
                    // same four sums with start and end both set to a single dateCode.
                    double totalIn = budgetDatabase.sumTransfersBySubAccount(first, second, third) + budgetDatabase.sumTransfersBySubCategory(first, second, third);
                    double totalOut = budgetDatabase.sumExpensesBySubAccount(first, second, third) + budgetDatabase.sumNonTransfersBySubAccount(first, second, third);
                    String currency = MainActivity.currencySymbol;
                    // For example, 500 in and 120 out gives a balance of 380. A negative result is
                    // reformatted below.
                    double balance = totalIn - totalOut;
                    ArrayList days = new ArrayList<>();
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    // Days come newest first. Within a day, the inner query orders transactions by
                    // transactionID, highest first.
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", second, " AND dateCode <= ", third, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        double dayIn = budgetDatabase.sumTransfersBySubAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersBySubCategory(first, dayCode, dayCode);
                        double dayOut = budgetDatabase.sumExpensesBySubAccount(first, dayCode, dayCode) + budgetDatabase.sumNonTransfersBySubAccount(first, dayCode, dayCode);
                        int transactionDay = cursor.getInt(1);
                        // This matches the sub-account's own rows plus transfers that name it in
                        // subCategoryID, so transfers in both directions are listed.
                        String transactionQuery = androidx.concurrent.futures.a_2.o("SELECT * FROM Transactions WHERE (dateCode = ", transactionDay, " AND profileID = 999 AND subAccountID = ", first, ") OR (dateCode = ").append(transactionDay).append(" AND profileID = 999 AND subCategoryID = ").append(first).append(" AND type = 'transfer' )  ORDER BY transactionID DESC").toString();
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String type = transactionCursor.getString(2);
                            String amountText = BudgetDatabase.formatAmount("", transactionCursor.getDouble(3));
                            String description;
                            if (type.equals("transfer")) {
                                description = budgetDatabase.getItemName(transactionCursor.getInt(6), true) + " → " + budgetDatabase.getItemName(transactionCursor.getInt(8), true);
                                // A transfer whose column 7 equals the viewed id is shown in the
                                // expense format. Transfers matched only through subCategoryID
                                // keep the plain format set above.
                                amountText = first == transactionCursor.getInt(7) ? BudgetDatabase.formatAmount("expense", transactionCursor.getDouble(3)) : amountText;
                            } else {
                                description = budgetDatabase.getSubName(transactionCursor.getInt(9), false) + " (" + budgetDatabase.getItemName(transactionCursor.getInt(6), true) + ")";
                            }
                            long transactionId = transactionCursor.getLong(1);
                            String title = transactionCursor.getString(4);
                            // Column 1 supplies both transactionId and the time shown, so the two
                            // always match.
                            long timestamp = transactionCursor.getLong(1);
                            String timeText = budgetDatabase.timeFormat.format(Long.valueOf(timestamp));
                            rows.add(new HeaderModel(transactionId, type, amountText, title, description, timeText));
                        }
                        transactionCursor.close();
                        transactionDatabase.close();
                        // Days listed in Date but without any matching transaction are left out. A
                        // range with no transactions therefore yields an empty list and the
                        // empty-state update.
                        if (rows.size() > 0) {
                            days.add(new DaySummary(dateParts[0], dateParts[1], AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayIn, new StringBuilder().append(MainActivity.currencySymbol).append(" ")), AmountFormatter.formatWithBuilder(MainActivity.amountFormat, dayOut, new StringBuilder("- ").append(MainActivity.currencySymbol).append(" ")), rows));
                        }
                    }
                    cursor.close();
                    readableDatabase.close();
                    String balanceText = AmountFormatter.formatWithBuilder(MainActivity.amountFormat, balance, new StringBuilder().append(MainActivity.currencySymbol).append(" "));
                    // A negative balance is rebuilt with the sign in front of the symbol. If
                    // amountFormat gives "-42.50", the text becomes "- " plus the symbol plus "
                    // 42.50". Every space is stripped from the number, so grouping spaces in large
                    // amounts are dropped as well.
                    if (balance < 0.0d) {
                        balanceText = "- " + MainActivity.currencySymbol + " " + MainActivity.amountFormat.format(balance).replace("-", "").replace(" ", "");
                    }
                    if (days.size() > 0) {
                        RecordAdapter recordAdapter = new RecordAdapter(context, days, 2);
                        Looper mainLooper = Looper.getMainLooper();
                        // The trailing flag is 0 for the sub-account view and 1 for the account
                        // view, on both the summary update and the empty update.
                        new Handler(mainLooper).post(new AccountSummaryUpdate(this, recordAdapter, totalIn, totalOut, balanceText, 0));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new EmptyAccountUpdate(this, 0));
                    }
                } else {
                    double totalIn = budgetDatabase.sumTransfersByAccount(first, second, third) + budgetDatabase.sumTransfersByCategory(first, second, third);
                    double totalOut = budgetDatabase.sumExpensesByAccount(first, second, third) + budgetDatabase.sumIncomeByAccount(first, second, third);
                    String currency = MainActivity.currencySymbol;
                    ArrayList days = new ArrayList<>();
                    double balance = totalIn - totalOut;
                    SQLiteDatabase readableDatabase = budgetDatabase.getReadableDatabase();
                    Cursor cursor = readableDatabase.rawQuery(AmountFormatter.dateRangeQueryWithType("SELECT * FROM Date WHERE dateCode >= ", second, " AND dateCode <= ", third, " AND profileID = 999 ORDER BY dateCode DESC"), null);
                    while (cursor.moveToNext()) {
                        String[] dateParts = budgetDatabase.formatDateCode(cursor.getInt(1));
                        int dayCode = cursor.getInt(1);
                        double dayIn = budgetDatabase.sumTransfersByAccount(first, dayCode, dayCode) + budgetDatabase.sumTransfersByCategory(first, dayCode, dayCode);
                        double dayOut = budgetDatabase.sumExpensesByAccount(first, dayCode, dayCode) + budgetDatabase.sumIncomeByAccount(first, dayCode, dayCode);
                        int transactionDay = cursor.getInt(1);
                        String transactionQuery = androidx.concurrent.futures.a_2.o("SELECT * FROM Transactions WHERE (dateCode = ", transactionDay, " AND profileID = 999 AND accountID = ", first, ") OR (dateCode = ").append(transactionDay).append(" AND profileID = 999 AND categoryID = ").append(first).append(" AND type = 'transfer' )  ORDER BY transactionID DESC").toString();
                        ArrayList rows = new ArrayList<>();
                        SQLiteDatabase transactionDatabase = budgetDatabase.getReadableDatabase();
                        Cursor transactionCursor = transactionDatabase.rawQuery(transactionQuery, null);
                        while (transactionCursor.moveToNext()) {
                            String type = transactionCursor.getString(2);
                            String amountText = BudgetDatabase.formatAmount("", transactionCursor.getDouble(3));
                            String description;
                            if (type.equals("transfer")) {
                                description = budgetDatabase.getItemName(transactionCursor.getInt(6), true) + " → " + budgetDatabase.getItemName(transactionCursor.getInt(8), true);
                                // This is the same rule as for sub-accounts, but checked against
                                // column 6, the name shown left of the arrow.
                                if (first == transactionCursor.getInt(6)) {
                                    amountText = BudgetDatabase.formatAmount("expense", transactionCursor.getDouble(3));
                                }
                            } else {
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
                        new Handler(mainLooper).post(new AccountSummaryUpdate(this, recordAdapter, totalIn, totalOut, balanceText, 1));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new EmptyAccountUpdate(this, 1));
                    }
                }
                return;
            }
            default: {
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) this.host;
                boolean fromSubCategory = viewCategoryActivity.fromSubCategory;
                BudgetDatabase budgetDatabase = this.database;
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
                        // type is bound as a parameter, while dayCode and the category id are
                        // numbers written into the SQL text.
                        Cursor sumCursor = sumDatabase.rawQuery("SELECT SUM (amount) AS Total FROM Transactions WHERE type = ? AND dateCode = " + dayCode + " AND profileID = 999 AND categoryID = " + third, new String[]{String.valueOf(type)});
                        double dayTotal = 0.0d;
                        // SUM returns one row even when no transaction matches, with a NULL value.
                        // The 0.0 default covers only a missing row.
                        if (sumCursor.moveToFirst()) {
                            dayTotal = sumCursor.getDouble(sumCursor.getColumnIndexOrThrow("Total"));
                        }
                        sumCursor.close();
                        sumDatabase.close();
                        // Transfers are excluded here, so day lists hold only non-transfer rows of
                        // this category.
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
                            DaySummary daySummary = new DaySummary(dateParts[0], dateParts[1], "", "", rows);
                            // Only "income" and "expense" get a day total; any other type keeps
                            // the empty string passed to the constructor. Expense totals get a "-
                            // " prefix, so 80 shows as "- " plus the symbol plus 80.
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
                        // The range total is queried only when at least one day has rows. The
                        // arguments go in the order id, start, end.
                        double sumNonTransfersByCategory = budgetDatabase.sumNonTransfersByCategory(third, first, second);
                        Context context = this.context;
                        String adapterType = viewCategoryActivity.type;
                        CategoryAdapter categoryAdapter = new CategoryAdapter(context, days, adapterType);
                        Looper mainLooper = Looper.getMainLooper();
                        // Flag 0 marks the category view and 1 the sub-category view. This is the
                        // opposite assignment from the account screens, where 0 is the
                        // sub-account.
                        new Handler(mainLooper).post(new CategorySummaryUpdate(this, categoryAdapter, sumNonTransfersByCategory, 0));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new EmptyCategoryUpdate(this, 0));
                    }
                } else {
                    String currency = MainActivity.currencySymbol;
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
                            // Every row takes its label from subCategoryId rather than from a
                            // column, since all rows already match that sub-category.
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
                        double sumNonTransfersBySubCategory = budgetDatabase.sumNonTransfersBySubCategory(viewCategoryActivity.subCategoryId, first, second);
                        Context context = this.context;
                        String adapterType = viewCategoryActivity.type;
                        CategoryAdapter categoryAdapter = new CategoryAdapter(context, days, adapterType);
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new CategorySummaryUpdate(this, categoryAdapter, sumNonTransfersBySubCategory, 1));
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new EmptyCategoryUpdate(this, 1));
                    }
                }
                return;
            }
        }
    }

    public void showAmountDialog(int iconResource, double amount, Account account) {
        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.edit_remaining_balance_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height sized to the
        // content. ColorDrawable(0) makes the window background transparent.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        TextInputEditText textInputEditText = dialog.findViewById(R.id.amountEditText);
        // Zero or negative amounts leave the field empty instead of showing them.
        if (amount > 0.0d) {
            textInputEditText.setText(String.valueOf(amount));
        }
        ((TextView) dialog.findViewById(R.id.target_name_tv)).setText(account.name);
        ((ImageView) dialog.findViewById(R.id.target_icon)).setImageResource(iconResource);
        // The trailing 1 marks an account target; showBudgetDialog passes 0 for a category.
        dialog.findViewById(R.id.speed_label).setOnClickListener(new ProgressUpdater(this, textInputEditText, account, dialog, 1));
        dialog.show();
    }

    public void showBudgetDialog(int iconResource, double amount, CategoryItem categoryItem) {
        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.edit_budget_dialog);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        TextInputEditText textInputEditText = dialog.findViewById(R.id.amountEditText);
        if (amount > 0.0d) {
            textInputEditText.setText(String.valueOf(amount));
        }
        ((TextView) dialog.findViewById(R.id.target_name_tv)).setText(categoryItem.name);
        ((ImageView) dialog.findViewById(R.id.target_icon)).setImageResource(iconResource);
        dialog.findViewById(R.id.speed_label).setOnClickListener(new ProgressUpdater(this, textInputEditText, categoryItem, dialog, 0));
        dialog.show();
    }

    @Override
    public final void run() {
        // Mode 0 does nothing here. exportPdf needs a target Uri and a period, so it is called
        // directly rather than through run().
        switch (this.mode) {
            case 0:
                break;
            case 1:
                loadBudgets();
                break;
            case 2: {
                ViewAccountActivity viewAccountActivity = (ViewAccountActivity) this.host;
                loadDetails(viewAccountActivity.accountId, viewAccountActivity.startDate, viewAccountActivity.endDate);
                return;
            }
            default: {
                ViewCategoryActivity viewCategoryActivity = (ViewCategoryActivity) this.host;
                // Category screens pass the dates first and the category id last, the reverse of
                // the account order above. loadDetails depends on this order.
                loadDetails(viewCategoryActivity.startDate, viewCategoryActivity.endDate, viewCategoryActivity.categoryId);
                return;
            }
        }
    }

    public DetailController(Context context, OverviewFragment overviewFragment) {
        this.mode = 1;
        this.context = context;
        this.host = overviewFragment;
        this.database = new BudgetDatabase(context);
    }

    public DetailController(Context context, ExportActivity exportActivity) {
        this.mode = 0;
        this.context = context;
        this.host = exportActivity;
        this.database = new BudgetDatabase(context);
    }

    public DetailController(Context context, ViewAccountActivity viewAccountActivity) {
        this.mode = 2;
        this.context = context;
        this.host = viewAccountActivity;
        this.database = new BudgetDatabase(context);
    }
}

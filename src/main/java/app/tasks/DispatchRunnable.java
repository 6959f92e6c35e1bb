package app.tasks;

import app.callbacks.BackupFailureListener;
import app.callbacks.FileDownloadSuccessListener;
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

import androidx.fragment.app.D_2;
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

import d4.B_2;
import d4.G_2;
import d4.J_2;
import d4.M_2;
import d4.P_2;
import d4.S_2;
import d4.T_2;
import d4.V;
import d4.Y_2;
import d4.d0_2;
import d4.f0_2;
import d4.g0_2;
import d4.j0_2;
import d4.k0_2;
import d4.l0;
import d4.m0_2;
import d4.s_2;
import d4.z_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.security.AccessControlException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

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

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (taskKind) {
            case 0:
                int jobServiceState = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 1:
                ((B.b_2) target).h((Typeface) argument);
                return;
            case 2:
                int backupState = BackupActivity.DEFAULT_VALUE;
                BackupActivity backupActivity = (BackupActivity) target;
                backupActivity.getClass();
                ((Dialog) argument).dismiss();
                Toast.makeText(backupActivity.activity, "Restoring...", 0).show();
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                String backupPath = "DatabaseBackup/" + uid + "/" + Integer.parseInt(new DecimalFormat("###0").format(MainActivity.userProfile.backupId)) + ".csv";
                StorageReference child = FirebaseStorage.getInstance().getReference().child(backupPath);
                try {
                    File createTempFile = File.createTempFile("Backup", "csv");
                    child.getFile(createTempFile).addOnSuccessListener(new FileDownloadSuccessListener(backupActivity, createTempFile, 0)).addOnFailureListener(new BackupFailureListener(backupActivity, 1));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(backupActivity.activity, "Task Failed", 0).show();
                    return;
                }
            case 3:
                int premiumState = BuyPremiumActivity.DEFAULT_STATE;
                BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) target;
                buyPremiumActivity.getClass();
                for (int skuIndex = 0; skuIndex < ((Purchase) argument).a().size(); skuIndex++) {
                    if (((String) ((Purchase) argument).a().get(skuIndex)).equals("mybudget_lifetime")) {
                        MainActivity.lifetimeSubscription = true;
                        MainActivity.refreshTransactions = true;
                        CollectionReference collection = FirebaseFirestore.getInstance().collection("Users");
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        Objects.requireNonNull(currentUser);
                        collection.document(currentUser.getUid()).update("lifetimePremium", Boolean.TRUE).addOnSuccessListener(new MultiSuccessListener(buyPremiumActivity, 1));
                    } else if (((String) ((Purchase) argument).a().get(skuIndex)).equals("mybudget_subs")) {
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
                int exportMode = ExportActivity.DEFAULT_MODE;
                DetailController detailController = (DetailController) target;
                detailController.getClass();
                int sheetCapacity = i4.j_2.o;
                c4.b_2.h.getClass();
                c4.b_2 internalWorkbook = new c4.b_2();
                ArrayList records = new ArrayList<>(30);
                c4.c_2 recordList = internalWorkbook.a;
                recordList.a = records;
                ArrayList formats = internalWorkbook.e;
                d4.b_2 bofRecord = new d4.b_2(0);
                bofRecord.b = 1536;
                bofRecord.c = 5;
                bofRecord.d = 4307;
                bofRecord.e = 1996;
                bofRecord.f = 65;
                bofRecord.n = 6;
                records.add(bofRecord);
                records.add(new G_2(1));
                J_2 interfaceHeader = new J_2(0);
                interfaceHeader.b = 0;
                interfaceHeader.c = 0;
                records.add(interfaceHeader);
                records.add(G_2.c);
                m0_2 writeAccess = new m0_2(0);
                writeAccess.j("");
                try {
                    String userName = System.getProperty("user.name");
                    writeAccess.j(userName == null ? "POI" : userName);
                } catch (AccessControlException e) {
                    writeAccess.j("POI");
                }
                records.add(writeAccess);
                d4.c_2 codepageRecord = new d4.c_2(2);
                codepageRecord.c = 1200;
                records.add(codepageRecord);
                d4.l_2 dsfRecord = new d4.l_2(0);
                dsfRecord.b = 0;
                dsfRecord.b = d4.l_2.c.c(0, false);
                records.add(dsfRecord);
                f0_2 tabIdRecord = new f0_2(0);
                tabIdRecord.b = f0_2.c;
                records.add(tabIdRecord);
                recordList.d = records.size() - 1;
                d4.c_2 functionGroupCount = new d4.c_2(4);
                functionGroupCount.c = 14;
                records.add(functionGroupCount);
                k0_2 windowProtect = new k0_2(0);
                windowProtect.b = k0_2.c.c(0, false);
                records.add(windowProtect);
                S_2 protectRecord = new S_2(0);
                protectRecord.b = S_2.c.c(0, false);
                records.add(protectRecord);
                recordList.b = records.size() - 1;
                records.add(new P_2());
                T_2 passwordRecord = new T_2(0);
                passwordRecord.b = 0;
                passwordRecord.b = T_2.c.c(0, false);
                records.add(passwordRecord);
                P_2 passwordRevision = new P_2(1);
                passwordRevision.c = 0;
                records.add(passwordRevision);
                j0_2 windowOne = new j0_2(0);
                windowOne.b = 360;
                windowOne.c = 270;
                windowOne.d = 14940;
                windowOne.e = 9150;
                windowOne.f = 56;
                windowOne.n = 0;
                windowOne.o = 0;
                windowOne.p = 1;
                windowOne.q = 600;
                records.add(windowOne);
                d4.c_2 backupRecord = new d4.c_2(0);
                backupRecord.c = 0;
                records.add(backupRecord);
                recordList.g = records.size() - 1;
                d4.c_2 hideObjRecord = new d4.c_2(5);
                hideObjRecord.c = 0;
                records.add(hideObjRecord);
                d4.c_2 dateWindowRecord = new d4.c_2(3);
                dateWindowRecord.c = 0;
                records.add(dateWindowRecord);
                d4.c_2 precisionRecord = new d4.c_2(6);
                precisionRecord.c = 1;
                records.add(precisionRecord);
                V refreshAllRecord = new V(0);
                refreshAllRecord.b = V.c.c(0, false);
                records.add(refreshAllRecord);
                d4.c_2 bookBoolRecord = new d4.c_2(1);
                bookBoolRecord.c = 0;
                records.add(bookBoolRecord);
                records.add(c4.b_2.d());
                records.add(c4.b_2.d());
                records.add(c4.b_2.d());
                records.add(c4.b_2.d());
                recordList.e = records.size() - 1;
                for (int formatIndex = 0; formatIndex <= 7; formatIndex++) {
                    int[] formatIds = {5, 6, 7, 8, 42, 41, 44, 43};
                    if (formatIndex < 0 || formatIndex >= 8) {
                        String message = androidx.concurrent.futures.a_2.h(formatIndex, "Unexpected id ");
                        throw new IllegalArgumentException(message);
                    }
                    int formatId = formatIds[formatIndex];
                    String formatString = formatId >= 0 && formatId < 50 ? z4.a_2.a[formatId] : null;
                    z_2 formatRecord = new z_2(formatId, formatString);
                    int maxFormatId = internalWorkbook.g;
                    if (maxFormatId >= formatId) {
                        formatId = maxFormatId;
                    }
                    internalWorkbook.g = formatId;
                    formats.add(formatRecord);
                    records.add(formatRecord);
                }
                int xfIndex = 0;
                while (true) {
                    int formatId = 9;
                    if (xfIndex >= 21) {
                        break;
                    }
                    s_2 extendedFormat;
                    int builtinFormat;
                    switch (xfIndex) {
                        case 0:
                            extendedFormat = c4.b_2.c(0, 0, -11, 0);
                            break;
                        case 1:
                        case 2:
                            extendedFormat = c4.b_2.c(1, 0, -11, -3072);
                            break;
                        case 3:
                        case 4:
                            extendedFormat = c4.b_2.c(2, 0, -11, -3072);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                            extendedFormat = c4.b_2.c(0, 0, -11, -3072);
                            break;
                        case 15:
                            extendedFormat = c4.b_2.c(0, 0, 1, 0);
                            break;
                        case 16:
                            extendedFormat = c4.b_2.c(1, 43, -11, -2048);
                            break;
                        case 17:
                            extendedFormat = c4.b_2.c(1, 41, -11, -2048);
                            break;
                        case 18:
                            formatId = 44;
                            extendedFormat = c4.b_2.c(1, formatId, -11, -2048);
                            break;
                        case 19:
                            extendedFormat = c4.b_2.c(1, 42, -11, -2048);
                            break;
                        case 20:
                            extendedFormat = c4.b_2.c(1, formatId, -11, -2048);
                            break;
                        case 21:
                            extendedFormat = c4.b_2.c(5, 0, 1, 2048);
                            break;
                        case 22:
                            extendedFormat = c4.b_2.c(6, 0, 1, 23552);
                            break;
                        case 23:
                            builtinFormat = 49;
                            extendedFormat = c4.b_2.c(0, builtinFormat, 1, 23552);
                            break;
                        case 24:
                            builtinFormat = 8;
                            extendedFormat = c4.b_2.c(0, builtinFormat, 1, 23552);
                            break;
                        case 25:
                            extendedFormat = c4.b_2.c(6, 8, 1, 23552);
                            break;
                        default: {
                            String message = androidx.concurrent.futures.a_2.h(xfIndex, "Unrecognized format id: ");
                            throw new IllegalStateException(message);
                        }
                    }
                    records.add(extendedFormat);
                    internalWorkbook.f++;
                    xfIndex++;
                }
                recordList.f = records.size() - 1;
                for (int styleIndex = 0; styleIndex < 6; styleIndex++) {
                    int[][] styleIds = {{16, 3}, {17, 6}, {18, 4}, {19, 7}, {0, 0}, {20, 5}};
                    if (styleIndex < 0 || styleIndex >= 6) {
                        String message = androidx.concurrent.futures.a_2.h(styleIndex, "Unexpected style id ");
                        throw new IllegalArgumentException(message);
                    }
                    d0_2 styleRecord = new d0_2(0);
                    int builtinFlag = d0_2.f.a;
                    styleRecord.b = builtinFlag;
                    styleRecord.d = 255;
                    int[] styleId = styleIds[styleIndex];
                    int styleXfIndex = styleId[0];
                    B4.a_2 xfIndexField = d0_2.e;
                    int xfMask = xfIndexField.a;
                    int xfValue = styleRecord.b = styleXfIndex << xfIndexField.b & xfMask | ~xfMask & builtinFlag;
                    int builtinStyleId = styleId[1];
                    styleRecord.b = xfValue | builtinFlag;
                    styleRecord.c = builtinStyleId;
                    records.add(styleRecord);
                }
                g0_2 useSelFsRecord = new g0_2(0);
                useSelFsRecord.b = g0_2.c.c(0, false);
                records.add(useSelFsRecord);
                String sheetName = androidx.concurrent.futures.a_2.h(1, "Sheet");
                d4.f boundSheet = new d4.f(0);
                boundSheet.j(sheetName);
                records.add(boundSheet);
                ArrayList boundSheets = internalWorkbook.d;
                boundSheets.add(boundSheet);
                recordList.c = records.size() - 1;
                d4.j_2 countryRecord = new d4.j_2(0);
                countryRecord.b = 1;
                Locale locale = (Locale) B4.q_2.c.get();
                if ("ru_RU".equals((locale == null ? Locale.getDefault() : locale).toString())) {
                    countryRecord.c = 7;
                } else {
                    countryRecord.c = 1;
                }
                records.add(countryRecord);
                internalWorkbook.f().c(0);
                records.add(internalWorkbook.b = new Y_2());
                d4.r_2 extSstRecord = new d4.r_2();
                extSstRecord.b = 8;
                records.add(extSstRecord);
                records.add(d4.q_2.b);
                i4.j_2 workbook = new i4.j_2();
                workbook.c = null;
                y4.c_2[] formulaFunctions = {y4.a_2.a};
                new y4.b_2(formulaFunctions);
                new HashMap<>();
                workbook.f_2 = internalWorkbook;
                int sheetLimit = i4.j_2.o;
                ArrayList sheets = new ArrayList<>(sheetLimit);
                workbook.n = sheets;
                new ArrayList<>(sheetLimit);
                i4.h_2 sheet = new i4.h_2(workbook);
                sheets.add(sheet);
                int sheetIndex = sheets.size() - 1;
                String defaultSheetName = "Sheet" + (sheets.size() - 1);
                internalWorkbook.b(sheetIndex);
                String trimmedSheetName = defaultSheetName.length() > 31 ? defaultSheetName.substring(0, 31) : defaultSheetName;
                ((d4.f) boundSheets.get(sheetIndex)).j(trimmedSheetName);
                int firstSheet;
                if (sheets.size() == 1) {
                    firstSheet = 1;
                } else {
                    firstSheet = 0;
                }
                l0 windowTwo = sheet.a.c;
                B4.a_2 selectedFlag = l0.y;
                short windowOptions = windowTwo.b;
                int selectedMask = selectedFlag.a;
                short selectedOptions = (short) (firstSheet != 0 ? selectedMask | windowOptions : ~selectedMask & windowOptions);
                windowTwo.b = selectedOptions;
                int activeMask = l0.z.a;
                windowTwo.b = (short) (firstSheet != 0 ? selectedOptions | activeMask : ~activeMask & selectedOptions);
                sheet.a(0).a(0).e("Date");
                sheet.b(0).a(1).e("Time");
                sheet.b(0).a(2).e("Category");
                sheet.b(0).a(3).e("Sub Category");
                sheet.b(0).a(4).e("Account");
                sheet.b(0).a(5).e("Sub Account");
                sheet.b(0).a(6).e("Comment");
                sheet.b(0).a(7).e("ImageURL");
                sheet.b(0).a(8).e("Type");
                sheet.b(0).a(9).e("Amount");
                ExportActivity exportActivity = (ExportActivity) detailController.target;
                int startDate = exportActivity.startDate;
                int endDate = exportActivity.endDate;
                int exportType = exportActivity.exportType;
                BudgetDatabase database = detailController.database;
                database.getClass();
                ArrayList transactions = new ArrayList<>();
                String query = A.a_2.h("SELECT * FROM Transactions WHERE dateCode >= ", startDate, endDate, " AND dateCode <= ");
                String typeFilter;
                if (exportType == 3) {
                    typeFilter = " AND type != 'transfer'";
                    query = A.a_2.i("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, typeFilter);
                } else if (exportType == 2) {
                    typeFilter = " AND type = 'transfer'";
                    query = A.a_2.i("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, typeFilter);
                } else if (exportType == 1) {
                    typeFilter = " AND type = 'income'";
                    query = A.a_2.i("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, typeFilter);
                } else if (exportType == 0) {
                    typeFilter = " AND type = 'expense'";
                    query = A.a_2.i("SELECT * FROM Transactions WHERE dateCode >= ", startDate, " AND dateCode <= ", endDate, typeFilter);
                }
                SQLiteDatabase readableDatabase = database.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery(query, null);
                while (cursor.moveToNext()) {
                    long timestamp = cursor.getLong(1);
                    String type = cursor.getString(2);
                    String category;
                    String subCategory;
                    if (type.equals("transfer")) {
                        category = database.getItemName(cursor.getInt(8), true);
                        subCategory = database.getSubItemName(cursor.getInt(9), true);
                    } else {
                        category = database.getItemName(cursor.getInt(8), false);
                        subCategory = database.getSubItemName(cursor.getInt(9), false);
                    }
                    String account = database.getItemName(cursor.getInt(6), true);
                    String subAccount = database.getSubItemName(cursor.getInt(7), true);
                    double amount = cursor.getDouble(3);
                    if (type.equals("expense")) {
                        amount *= -1.0;
                    }
                    String formattedDate = database.dateFormat.format(Long.valueOf(timestamp));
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
                cursor.close();
                readableDatabase.close();
                Handler resultHandler;
                ExportResultTask resultTask;
                if (transactions.size() > 0) {
                    int rowIndex = 1;
                    for (TransactionItem row : (ArrayList<TransactionItem>) transactions) {
                        sheet.a(rowIndex).a(0).e(row.date);
                        sheet.b(rowIndex).a(1).e(row.time);
                        sheet.b(rowIndex).a(2).e(row.category);
                        sheet.b(rowIndex).a(3).e(row.subCategory);
                        sheet.b(rowIndex).a(4).e(row.account);
                        sheet.b(rowIndex).a(5).e(row.subAccount);
                        sheet.b(rowIndex).a(6).e(row.comment);
                        sheet.b(rowIndex).a(7).e(row.imageUrl);
                        sheet.b(rowIndex).a(8).e(row.type);
                        i4.a_2 amountCell = sheet.b(rowIndex).a(9);
                        double cellValue = row.amount;
                        z4.c_2 errorCode;
                        if (Double.isInfinite(cellValue)) {
                            errorCode = z4.c_2.DIV0;
                            amountCell.c(errorCode.a);
                        } else if (!Double.isNaN(cellValue)) {
                            int cellRow = ((d4.i_2) amountCell.e_2).a();
                            short cellColumn = ((d4.i_2) amountCell.e_2).c();
                            short cellXfIndex = ((d4.i_2) amountCell.e_2).b();
                            int cellType = q.e.c(amountCell.c);
                            if (cellType != 1) {
                                if (cellType == 3) {
                                    e4.b_2 formulaRecord = (e4.b_2) amountCell.e_2;
                                    formulaRecord.c = null;
                                    B_2 formula = formulaRecord.a;
                                    formula.e = cellValue;
                                    formula.p = null;
                                } else {
                                    amountCell.d(2, cellRow, cellColumn, cellXfIndex);
                                    ((M_2) amountCell.e_2).e_2 = cellValue;
                                }
                            } else {
                                ((M_2) amountCell.e_2).e_2 = cellValue;
                            }
                        } else {
                            errorCode = z4.c_2.NUM;
                            amountCell.c(errorCode.a);
                        }
                        rowIndex++;
                    }
                    try {
                        OutputStream openOutputStream = detailController.context.getContentResolver().openOutputStream(uri);
                        m4.f fileSystem = new m4.f();
                        try {
                            workbook.J(fileSystem);
                            fileSystem.x0(openOutputStream);
                        } finally {
                            fileSystem.close();
                        }
                        openOutputStream.flush();
                        openOutputStream.close();
                        Looper mainLooper = Looper.getMainLooper();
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
                resultHandler.post(resultTask);
                return;
            case 5:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                settingsFragment.getClass();
                ((Dialog) argument).dismiss();
                Toast.makeText(settingsFragment.context, "Thank you for your feedback!", 0).show();
                return;
            case 6:
                OverviewFragment overviewFragment = (OverviewFragment) ((DetailController) target).target;
                overviewFragment.binding.recyclerView.setAdapter((BudgetSummaryAdapter) argument);
                overviewFragment.binding.progressBar.setVisibility(View.GONE);
                return;
            case 7:
                OverviewFragment refreshedOverview = (OverviewFragment) ((DetailController) target).target;
                refreshedOverview.binding.recyclerView.setAdapter((BudgetSummaryAdapter) argument);
                refreshedOverview.binding.progressBar.setVisibility(View.GONE);
                return;
            case 8:
                CurrencyLoader currencyLoader = (CurrencyLoader) target;
                currencyLoader.getClass();
                Context loaderContext = currencyLoader.context;
                Dialog dialog = new Dialog(loaderContext);
                dialog.setContentView(2131558490);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -1);
                dialog.setCancelable(true);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(2131362356);
                ItemAdapter itemAdapter = new ItemAdapter((ArrayList) argument, currencyLoader, dialog);
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setAdapter(itemAdapter);
                dialog.show();
                return;
            case 9:
                DataLoader dataLoader = (DataLoader) target;
                EditAccountActivity editAccountActivity = (EditAccountActivity) dataLoader.target;
                editAccountActivity.binding.recyclerView.setAdapter((AccountAdapter) argument);
                editAccountActivity.binding.progressBar.setVisibility(View.GONE);
                editAccountActivity.binding.loadingLayout.setVisibility(View.GONE);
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
                editCategoryActivity.binding.progressBar.setVisibility(View.GONE);
                editCategoryActivity.binding.loadingLayout.setVisibility(View.GONE);
                TextView categoriesTitleView = editCategoryActivity.binding.titleText;
                StringBuilder categoriesTitle = new StringBuilder(editCategoryActivity.type.equals("income") ? "Income Categories (" : "Expense Categories (");
                categoriesTitle.append(((ArrayList) categoryLoader.data).size());
                categoriesTitle.append(")");
                categoriesTitleView.setText(categoriesTitle.toString());
                return;
            case 11:
                PeriodFilterFragment periodFilterFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                periodFilterFragment.binding.recyclerView.setAdapter((ItemAdapter) argument);
                periodFilterFragment.binding.progressBar.setVisibility(View.GONE);
                periodFilterFragment.binding.loadingLayout.setVisibility(View.GONE);
                return;
            case 12:
                PeriodFilterFragment recordFilterFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                recordFilterFragment.binding.recyclerView.setAdapter((RecordAdapter) argument);
                recordFilterFragment.binding.progressBar.setVisibility(View.GONE);
                recordFilterFragment.binding.loadingLayout.setVisibility(View.GONE);
                return;
            case 13:
                PeriodFilterFragment recordListFragment = (PeriodFilterFragment) ((DataLoader) target).target;
                recordListFragment.binding.recyclerView.setAdapter((RecordAdapter) argument);
                recordListFragment.binding.progressBar.setVisibility(View.GONE);
                recordListFragment.binding.loadingLayout.setVisibility(View.GONE);
                return;
            case 14:
                Object[] formatArgs = new Object[1];
                com.google.android.material.datepicker.x_2 textWatcher = (com.google.android.material.datepicker.x_2) target;
                TextInputLayout textInputLayout = textWatcher.a;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(2131951773);
                String useFormat = String.format(context.getString(2131951775), ((String) argument).replace(' ', '\u00a0'));
                String exampleFormat = context.getString(2131951774);
                long timeInMillis = com.google.android.material.datepicker.B_2.d().getTimeInMillis();
                Date today = new Date(timeInMillis);
                formatArgs[0] = textWatcher.c.format(today).replace(' ', '\u00a0');
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + String.format(exampleFormat, formatArgs));
                textWatcher.a();
                return;
            case 15:
                DefaultFirebaseAppCheck.a((DefaultFirebaseAppCheck) target, (AppCheckToken) argument);
                return;
            case 16:
                DefaultFirebaseAppCheck.g((DefaultFirebaseAppCheck) target, (TaskCompletionSource) argument);
                return;
            case 17:
                ActivityScope.a((D_2) target, (Runnable) argument);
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
                d.n_2 runner = (d.n_2) target;
                runner.getClass();
                try {
                    ((Runnable) argument).run();
                } finally {
                    runner.a();
                }
                return;
            default:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                profileInstallerInitializer.getClass();
                int sdkInt = Build.VERSION.SDK_INT;
                Handler handler = sdkInt >= 28 ? g0.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                Context appContext = (Context) argument;
                handler.postDelayed(new d.k_2(appContext, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
        }
    }
}

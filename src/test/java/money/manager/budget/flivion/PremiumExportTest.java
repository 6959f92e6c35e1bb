/*
 * Robolectric tests that drive the premium purchase and the Excel and PDF exports through the
 * app's real screens, then check the rules behind them: a missing Play connection, type filters,
 * an empty range and a failed write. In the purchase tests, `buy.billingClient` is replaced by
 * `PlayAnswers`, and `BillingListener` callbacks are called directly, so the test plays Google
 * Play and decides when each answer arrives. The export tests seed the database, pick a date range
 * through the Material picker, and answer the `CREATE_DOCUMENT` request with a content URI backed
 * by a cache file, which is then read back. Subscription state lives in both the "UserData"
 * preferences and static `MainActivity` flags, so each test resets the statics afterwards.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.budget.storage.BudgetDatabase;
import app.callbacks.BillingListener;
import app.model.TransactionRecord;
import app.settings.SettingsFragment;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20-22: buy premium, export to Excel, export to PDF; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PremiumExportTest {

    /**
     * Sets the static `amountFormat` to two decimals with grouping, the shape the PDF checks
     * expect, such as "25.50" and "100.00".
     */
    @Before
    public void twoDecimals() {
        MainActivity.amountFormat = new DecimalFormat("#,##0.00");
    }

    /**
     * Runs after every test: finishes pending work and closes via `TestApp`, then clears the
     * static purchase flags and signs out, so the next test starts unpaid and signed out.
     */
    @After
    public void reset() {
        TestApp.settle();
        TestApp.close();
        MainActivity.subscribed = false;
        MainActivity.lifetimeSubscription = false;
        MainActivity.refreshTransactions = false;
        FirebaseAuth.getInstance().signOut();
    }

    // ---- job 20: buy premium

    @Test
    public void buyPremiumFromSettingsAcknowledgesThePurchaseAndSubscribes() throws Exception {
        Activity main = TestApp.launch();
        // With the app unpaid, the settings row `layoutThirteenth` starts the premium screen that
        // `follow` returns; the cast fails if another activity was started.
        settings(main).binding.layoutThirteenth.performClick();
        BuyPremiumActivity buy = (BuyPremiumActivity) TestApp.follow(main);
        // the real billing client found no Google Play: not connected, still unpaid
        assertEquals("com.android.billingclient.api.BillingClientImpl", buy.billingClient.getClass().getName());
        // The client is not ready, so no purchase can have been acknowledged yet.
        assertFalse(buy.billingClient.isReady());
        assertFalse(prefs().getBoolean("subscribed", false));

        // the test answers for Play: the product query, the purchase flow, the acknowledgement
        PlayAnswers play = new PlayAnswers();
        // Swapped in after `onCreate`, so only later calls from the activity reach `PlayAnswers`.
        buy.billingClient = play;
        // Hands in the product query's answer as Play would, with a code of 0 (OK). The second
        // argument is 1 for this subscription answer; the lifetime test passes 2 and purchase
        // updates pass 0.
        new BillingListener(buy, 1).onProductDetailsResponse(result(0), Collections.singletonList(subscriptionProduct()));
        TestApp.settle();
        // The button shows the monthly plan's price, the first of the three offers built by
        // `subscriptionProduct`.
        assertEquals("$1.99", buy.binding.retryButton.getText().toString());
        buy.binding.retryButton.performClick();
        assertNotNull(play.launched);
        // A successful purchase update makes the activity ask Play to acknowledge; `PlayAnswers`
        // keeps the request and does not answer it.
        new BillingListener(buy, 0).onPurchasesUpdated(result(0), Collections.singletonList(purchase("mybudget_subs")));
        // The token is "tok-" plus the product id, as built in `purchase`.
        assertEquals("tok-mybudget_subs", play.acknowledged.getPurchaseToken());
        // The test answers the stored listener with OK; the subscription checks below come only
        // after this answer.
        play.answer.onAcknowledgePurchaseResponse(result(0));
        TestApp.settle();

        assertTrue(prefs().getBoolean("subscribed", false));
        assertTrue(MainActivity.subscribed);
        // The success dialog is the latest dialog shown, recognised by its `dismiss_background`
        // view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dismiss_background));
    }

    // ---- job 21: export to Excel

    @Test
    public void exportExcelWritesHeaderAndTheRangesRows() throws Exception {
        // Written with `commit` before launch so the app starts as a subscriber and the export row
        // opens the export screen rather than the premium one.
        prefs().edit().putBoolean("subscribed", true).commit();
        Activity main = TestApp.launch();
        seed();
        settings(main).binding.layoutEighth.performClick();
        ExportActivity export = (ExportActivity) TestApp.follow(main);
        // A January range includes the three January records and excludes the later record.
        pickRange(export, "01/01/2024", "01/31/2024");
        option(export, "All transactions").performClick();

        // Clicks the Excel button, answers the file chooser, and parses the written workbook.
        Sheet sheet = exportExcel(export).getSheetAt(0);
        assertEquals("Excel file successfully created!", ShadowToast.getTextOfLatestToast());
        Row header = sheet.getRow(0);
        assertEquals("Date", header.getCell(0).getStringCellValue());
        assertEquals("Type", header.getCell(8).getStringCellValue());
        assertEquals("Amount", header.getCell(9).getStringCellValue());
        // Last row index 3 means the header plus three rows; the record outside the range is
        // absent.
        assertEquals(3, sheet.getLastRowNum());
        assertEquals("lunch", sheet.getRow(1).getCell(6).getStringCellValue());
        assertEquals("expense", sheet.getRow(1).getCell(8).getStringCellValue());
        // The expense is stored as 25.5 and written signed, as -25.5, while the income stays
        // positive.
        assertEquals(-25.5, sheet.getRow(1).getCell(9).getNumericCellValue(), 0.001);
        assertEquals(100.0, sheet.getRow(2).getCell(9).getNumericCellValue(), 0.001);
        assertEquals("transfer", sheet.getRow(3).getCell(8).getStringCellValue());
    }

    // ---- job 22: export to PDF

    @Test
    public void exportPdfWritesTheReportWithTotalsAndTable() throws Exception {
        prefs().edit().putBoolean("subscribed", true).commit();
        Activity main = TestApp.launch();
        seed();
        settings(main).binding.layoutEighth.performClick();
        ExportActivity export = (ExportActivity) TestApp.follow(main);
        pickRange(export, "01/01/2024", "01/31/2024");

        // The PDF button starts its own `CREATE_DOCUMENT` request, which `chooseFile` answers.
        export.binding.exportPdfButton.performClick();
        File file = chooseFile(export, "report.pdf");
        assertEquals("PDF Created Successfully!", ShadowToast.getTextOfLatestToast());
        // Decoding with ISO-8859-1 maps each byte to one character, so the four-character string
        // is exactly the file's first four bytes.
        assertEquals("%PDF", new String(Files.readAllBytes(file.toPath()), 0, 4, "ISO-8859-1"));
        PdfReader reader = new PdfReader(file.getPath());
        // Extracts the text of page 1 so the report's heading, totals and table rows can be
        // matched as plain strings.
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        // The heading shows both range ends in day, short month and year form.
        assertTrue(text, text.contains("01, Jan 2024 - 31, Jan 2024 Report"));
        // One total shows the income of 100 and another the expense of 25.50; the table row shows
        // the expense signed as -25.50.
        assertTrue(text, text.contains("$ 100.00"));
        assertTrue(text, text.contains("$ 25.50"));
        assertTrue(text, text.contains("lunch"));
        assertTrue(text, text.contains("-25.50"));
        // The record outside the range must not appear anywhere on the page.
        assertFalse(text, text.contains("later"));
    }

    // ---- the rules they rest on

    @Test
    public void unpaidStaysUnpaidWithoutPlay() throws Exception {
        // Launched without the preference set, so the app is unpaid.
        Activity main = TestApp.launch();
        // a premium job while unpaid leads to the premium screen
        settings(main).binding.layoutEighth.performClick();
        // The export row, reached while unpaid, leads to the premium screen instead of the export.
        BuyPremiumActivity buy = (BuyPremiumActivity) TestApp.follow(main);
        // the real client, without Play, cannot acknowledge a purchase handed in
        new BillingListener(buy, 0).onPurchasesUpdated(result(0), Collections.singletonList(purchase("mybudget_subs")));
        // a cancelled purchase flow
        new BillingListener(buy, 0).onPurchasesUpdated(result(1), null);
        TestApp.settle();
        assertFalse(MainActivity.subscribed || MainActivity.lifetimeSubscription);
        assertFalse(prefs().getBoolean("subscribed", false) || prefs().getBoolean("lifetime", false));
        // No dialog was shown at all, so the success dialog never appeared.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void lifetimePurchaseIsKeptInTheUserDocumentAndPrefs() throws Exception {
        // The user document read back below is Users/buyer-20, the same string given as the
        // credential's token.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("buyer-20", null));
        FirebaseFirestore.getInstance().collection("Users").document("buyer-20").set(Collections.singletonMap("userName", "Ann"));
        // The premium screen is built directly, without going through settings.
        BuyPremiumActivity buy = Robolectric.buildActivity(BuyPremiumActivity.class).setup().get();
        PlayAnswers play = new PlayAnswers();
        buy.billingClient = play;
        // Mode 2 carries the one-time product, whose price is read from
        // `oneTimePurchaseOfferDetails`, not from subscription offers.
        new BillingListener(buy, 2).onProductDetailsResponse(result(0), Collections.singletonList(product(
                "{\"productId\":\"mybudget_lifetime\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"name\":\"Lifetime\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$29.99\",\"priceAmountMicros\":29990000,\"priceCurrencyCode\":\"USD\"}}")));
        TestApp.settle();
        // The lifetime price appears on the OK button, not on the retry button used for the
        // subscription.
        assertEquals("$29.99", buy.binding.okButton.getText().toString());
        buy.binding.okButton.performClick();
        assertNotNull(play.launched);
        new BillingListener(buy, 0).onPurchasesUpdated(result(0), Collections.singletonList(purchase("mybudget_lifetime")));
        play.answer.onAcknowledgePurchaseResponse(result(0));
        TestApp.settle();
        assertTrue(prefs().getBoolean("lifetime", false));
        assertTrue(MainActivity.lifetimeSubscription);
        // Besides the preference and the static flag, the purchase sets `lifetimePremium` on the
        // signed-in user's document.
        assertTrue(FirebaseFirestore.getInstance().collection("Users").document("buyer-20").get().getResult().getBoolean("lifetimePremium"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dismiss_background));
    }

    @Test
    public void exportTypeFiltersPickTheirRows() throws Exception {
        // Seeded before the activity is built; no subscription is needed when `ExportActivity` is
        // started directly.
        seed();
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class).setup().get();
        pickRange(export, "01/01/2024", "01/31/2024");
        option(export, "Income and Expense").performClick();
        // Each export rewrites export.xls, because `chooseFile` recreates it empty, so each list
        // comes from that run's filter only. Rows follow the seeded order.
        assertEquals(List.of("expense", "income"), types(exportExcel(export)));
        option(export, "Transfer").performClick();
        assertEquals(List.of("transfer"), types(exportExcel(export)));
        option(export, "Income").performClick();
        assertEquals(List.of("income"), types(exportExcel(export)));
        option(export, "Expense").performClick();
        assertEquals(List.of("expense"), types(exportExcel(export)));
    }

    @Test
    public void emptyRangeGivesNoDataForExcelAndPdf() throws Exception {
        seed();
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class).setup().get();
        // No record falls in this range.
        pickRange(export, "03/01/2024", "03/31/2024");
        export.binding.exportCsvButton.performClick();
        File xls = chooseFile(export, "empty.xls");
        assertEquals("No data available for selected period!", ShadowToast.getTextOfLatestToast());
        // Length 0 means nothing was written over the empty file `chooseFile` created.
        assertEquals(0, xls.length());
        // Clears the last toast so the PDF check cannot pass on the Excel message.
        ShadowToast.reset();
        export.binding.exportPdfButton.performClick();
        File pdf = chooseFile(export, "empty.pdf");
        assertEquals("No data available for selected period!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pdf.length());
        // Both exports closed the loading dialog even though they wrote nothing.
        assertFalse(export.loadingDialog.isShowing());
    }

    @Test
    public void pdfToAPlaceThatCannotBeOpenedIsReportedAsFailed() throws Exception {
        seed();
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class).setup().get();
        pickRange(export, "01/01/2024", "01/31/2024");
        export.binding.exportPdfButton.performClick();
        // Takes the request without registering an output stream for it.
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        // The chosen folder is gone by the time the report is written.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone/report.pdf");
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        TestApp.settle();
        assertEquals("Something went wrong! Please contact customer support.", ShadowToast.getTextOfLatestToast());
        assertFalse(export.loadingDialog.isShowing());
        // The export buttons are shown again after the failure.
        assertEquals(android.view.View.VISIBLE, export.binding.buttonsLayout.getVisibility());
    }

    // ---- helpers

    private static SharedPreferences prefs() {
        // The "UserData" file holds the "subscribed" and "lifetime" flags these tests read and
        // write.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    private static SettingsFragment settings(Activity main) {
        // Looks through the launched activity's loaded fragments for the settings tab, and throws
        // `AssertionError` if none is loaded.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingsFragment) {
                return (SettingsFragment) f;
            }
        }
        throw new AssertionError("no settings tab");
    }

    private static Purchase purchase(String product) throws Exception {
        // The JSON gives purchaseState 0 and the token "tok-" plus the product id, which the
        // acknowledge check compares against.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"money.manager.budget.flivion\",\"productId\":\""
                + product + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok-" + product + "\"}", "sig");
    }

    /** Play's answer to the subscription query: monthly, quarterly and yearly offers. */
    private static ProductDetails subscriptionProduct() throws Exception {
        StringBuilder offers = new StringBuilder();
        // Each row holds a billing period and the formatted price shown for it.
        String[][] plans = {{"P1M", "$1.99"}, {"P3M", "$4.99"}, {"P1Y", "$14.99"}};
        for (String[] plan : plans) {
            // A comma goes before every offer except the first; the base plan id is the period
            // lowercased, for example "p1m", and the offer token is "offer-P1M".
            offers.append(offers.length() == 0 ? "" : ",").append("{\"basePlanId\":\"").append(plan[0].toLowerCase())
                    .append("\",\"offerIdToken\":\"offer-").append(plan[0]).append("\",\"pricingPhases\":[{\"billingPeriod\":\"")
                    .append(plan[0]).append("\",\"formattedPrice\":\"").append(plan[1])
                    .append("\",\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"USD\",\"recurrenceMode\":1}]}");
        }
        return product("{\"productId\":\"mybudget_subs\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\","
                + "\"subscriptionOfferDetails\":[" + offers + "]}");
    }

    /** A product as Play's query answers it (ProductDetails is built only from Play's JSON). */
    private static ProductDetails product(String json) throws Exception {
        // `ProductDetails` has no public constructor for its JSON form, so the String constructor
        // is opened through reflection.
        Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
        fromJson.setAccessible(true);
        return fromJson.newInstance(json);
    }

    private static BillingResult result(int code) {
        // Only the response code is set: 0 is OK, 1 is USER_CANCELED.
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** January 2024: an expense, an income and a transfer; February: one more expense. */
    private static void seed() {
        BudgetDatabase db = new BudgetDatabase(RuntimeEnvironment.getApplication());
        // Each record carries a millisecond time plus keys in the form 240101, 2401 and 24, taken
        // from the same day's two-digit year, month and day.
        db.saveTransaction(new TransactionRecord(1704103200000L, "expense", 25.5, "lunch", "", 1, 0, 1, 0, 240101, 2401, 24));
        db.saveTransaction(new TransactionRecord(1704189600000L, "income", 100, "pay", "", 1, 0, 1, 0, 240102, 2401, 24));
        db.saveTransaction(new TransactionRecord(1704276000000L, "transfer", 40, "move", "", 1, 0, 2, 0, 240103, 2401, 24));
        // Falls outside every January range, so it must never appear in a January export.
        db.saveTransaction(new TransactionRecord(1706781600000L, "expense", 7, "later", "", 1, 0, 1, 0, 240201, 2402, 24));
    }

    /** Picks the range in the export's date range picker, typed in its text input mode. */
    private static void pickRange(ExportActivity export, String from, String to) {
        // The footer opens the date range picker, which is looked up by its "DATE_PICKER" tag once
        // `settle` has run the fragment transaction.
        export.binding.footer.performClick();
        TestApp.settle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) export.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The header toggle switches from the calendar to the text fields, so dates can be typed.
        picker.getView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        TestApp.settle();
        ((TextInputLayout) picker.getView().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_start)).getEditText().setText(from);
        ((TextInputLayout) picker.getView().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end)).getEditText().setText(to);
        // Confirming applies the typed range; the strings must match the picker's input format, as
        // in "01/31/2024".
        picker.getView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        TestApp.settle();
    }

    /** The type filter the user sees under that label. */
    private static RadioButton option(ExportActivity export, String label) {
        // The filters are the radio buttons that share `allOption`'s group; they are found by
        // visible label, so renaming a label breaks the lookup.
        RadioGroup group = (RadioGroup) export.binding.allOption.getParent();
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(label)) {
                return button;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** Answers the CREATE_DOCUMENT request the export started with a file of the test. */
    private static File chooseFile(ExportActivity export, String name) throws Exception {
        // The export must have started a `CREATE_DOCUMENT` request for a result; this takes the
        // next such request.
        Intent create = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Deleting and recreating leaves an empty file, so content from an earlier run cannot
        // satisfy a check.
        file.delete();
        file.createNewFile();
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + name);
        // The shadow resolver hands out a stream to the cache file whenever the app opens this URI
        // for writing.
        shadowOf(export.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (Exception e) {
                // The supplier cannot throw a checked exception, so a failure to open the file
                // fails the test.
                throw new AssertionError(e);
            }
        });
        // Returns the URI as the user's choice, then `settle` lets the export finish writing.
        shadowOf(export).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        TestApp.settle();
        return file;
    }

    private static HSSFWorkbook exportExcel(ExportActivity export) throws Exception {
        // The "CSV" button writes an .xls workbook, read back here with POI's HSSF reader.
        export.binding.exportCsvButton.performClick();
        File file = chooseFile(export, "export.xls");
        try (FileInputStream in = new FileInputStream(file)) {
            return new HSSFWorkbook(in);
        }
    }

    private static List<String> types(HSSFWorkbook book) {
        List<String> types = new ArrayList<>();
        Sheet sheet = book.getSheetAt(0);
        // Starts at row 1 to skip the header and reads column 8, the Type column.
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            types.add(sheet.getRow(i).getCell(8).getStringCellValue());
        }
        return types;
    }

    /** Stands in for Google Play's side of the billing client: keeps the purchase flow and the acknowledge request. */
    private static final class PlayAnswers extends BillingClient {
        /**
         * Holds the parameters of the last purchase flow, so a test can check that the button
         * launched one.
         */
        BillingFlowParams launched;
        AcknowledgePurchaseParams acknowledged;
        /**
         * Holds the acknowledge listener; the test calls it to play Play's answer.
         */
        AcknowledgePurchaseResponseListener answer;

        /**
         * Stores the request and never answers it, so acknowledgement completes only when the test
         * calls `answer`.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged = params;
            answer = listener;
        }
        /**
         * Reports a live connection so the activity goes ahead with billing calls.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public BillingResult isFeatureSupported(String feature) { return result(0); }
        /**
         * Records the flow and reports OK without showing any purchase UI.
         */
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) {
            launched = p;
            return result(0);
        }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return result(0); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return result(0); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return result(0); }
        /**
         * The remaining asynchronous calls do nothing and never call their listeners, so any query
         * the activity makes gets no answer unless the test supplies one.
         */
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
    }
}

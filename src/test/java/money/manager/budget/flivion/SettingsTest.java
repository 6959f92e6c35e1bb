/*
 * Drives the settings page of MainActivity through Robolectric by tapping its rows, switches and
 * dialogs, then checks the "UserData" prefs, MainActivity's static fields, toasts and started
 * intents. Each test reaches the page through openSettings, which launches the app via TestApp and
 * taps tab 3, and keeps the live MainActivity in main so the helpers can read its intents and
 * shown texts. MainActivity holds settings in static fields that outlive an activity, so
 * resetStatics runs before and after every test. tearDown also drains worker threads, destroys
 * built activities and restores the night mode.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import app.settings.SettingsFragment;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14-19: the settings tab's currency, decimals, dark mode, passcode, switches, rate/share/contact/links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The MainActivity the current test works on; openSettings sets it and a followed restart
     * replaces it, so shown and the intent checks always read the live screen.
     */
    private Activity main;

    @Before
    public void reset() {
        // Statics can be left changed by another test class in the same process, so they are reset
        // before each test as well as after.
        resetStatics();
    }

    @After
    public void tearDown() {
        // Worker threads are drained before the activities are destroyed, so none of their posts
        // lands on a later test.
        TestApp.settle();
        TestApp.close();
        resetStatics();
        // The dark-mode test changes the process-wide night mode; following the system again keeps
        // later tests from starting in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Puts MainActivity's statics back to the dollar sign, a two-decimal format and every flag
     * false, the state the tests here assume before they launch.
     */
    private static void resetStatics() {
        MainActivity.currencySymbol = "$";
        MainActivity.amountFormat = new DecimalFormat("#,##0.00");
        MainActivity.subscribed = false;
        MainActivity.lifetimeSubscription = false;
        MainActivity.subAccountsEnabled = false;
        MainActivity.subCategoriesEnabled = false;
        MainActivity.restoreCompleted = false;
        MainActivity.refreshIncome = false;
        MainActivity.refreshExpense = false;
    }

    // ---- Job 14: currency ----

    @Test
    public void currencyPickedIsSavedAndShownInAmounts() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutThird.performClick();
        TestApp.settle();
        // The currency list is found by a raw view id; pickRow scrolls it until a row shows the
        // label, because rows off screen have no view holder to click.
        pickRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(2131362356), "EUR - European Union (€)");
        TestApp.settle();

        // The symbol is stored under "Currency", the settings label repeats it, and the
        // transactions tab prints a zero amount as symbol, space, amount.
        assertEquals("€", prefs().getString("Currency", ""));
        assertEquals("Change Currency (€)", settings.binding.labelFirst.getText().toString());
        assertTrue(shown().contains("€ 0.00"));
    }

    // ---- Job 15: decimal places ----

    @Test
    public void decimalPlacesRestartThroughSplashWithNewFormat() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutSixth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking one decimal and saving stores dp 1 and finishes MainActivity; the new format is
        // only read on the next start, so the test follows the intent to SplashActivity.
        dialog.findViewById(R.id.dp_one_layout).performClick();
        dialog.findViewById(R.id.save_button).performClick();

        assertEquals(1, prefs().getInt("dp", 0));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // follow builds the splash and each activity it starts and returns the new MainActivity;
        // main must be replaced or shown would read the finished screen.
        main = TestApp.follow(main);
        TestApp.settle();
        assertTrue(main instanceof MainActivity);
        // With dp 1 the format keeps one decimal, so a zero amount reads "$ 0.0".
        assertTrue(shown().contains("$ 0.0"));
    }

    // ---- Job 16: dark mode ----

    @Test
    public void darkModeSavedAndAppliedAtNextStart() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutFifth.performClick();
        // The tap stores DarkMode 1 but does not switch the mode by itself; the next lines check
        // that the next start applies it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dark_mode_switch).performClick();
        TestApp.settle();
        assertEquals(1, prefs().getInt("DarkMode", 0));

        // The mode is set back first, so the check after reopening only passes if the start reads
        // DarkMode and applies it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        settings = openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A second tap stores 0, and the next start sets MODE_NIGHT_NO instead of following the
        // system.
        settings.binding.layoutFifth.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dark_mode_switch).performClick();
        TestApp.settle();
        // The default of 1 makes the check fail unless a 0 is really stored.
        assertEquals(0, prefs().getInt("DarkMode", 1));
        openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    // ---- Job 17: passcode ----

    @Test
    public void passcodeSetThenRemovedWithTheRightCode() {
        SettingsFragment settings = openSettings();
        // With no passcode stored the row opens a two-step dialog, entry then confirmation, and
        // the title changes between the steps.
        settings.binding.layoutTwelfth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Enter New Passcode", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        typePin(dialog, "1234");
        assertEquals("Confirm Passcode", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        typePin(dialog, "1234");
        assertEquals("1234", prefs().getString("passcode", ""));
        assertFalse(dialog.isShowing());

        // With a passcode stored, the same row asks for it; the right code brings an AlertDialog
        // whose positive button clears it.
        settings.binding.layoutTwelfth.performClick();
        typePin(ShadowDialog.getLatestDialog(), "1234");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        // The default "x" proves the key holds an empty string rather than being absent.
        assertEquals("", prefs().getString("passcode", "x"));
        assertEquals("Passcode Removed!", ShadowToast.getTextOfLatestToast());
    }

    /** A confirmation that differs is refused and setting starts over; a wrong code never offers removal. */
    @Test
    public void passcodeMismatchAndWrongCodeAreRefused() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutTwelfth.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        typePin(dialog, "1234");
        typePin(dialog, "5678");
        // A mismatch shows a toast, saves nothing and sends the same dialog back to the first
        // step, where the next entries are taken afresh.
        assertEquals("Passcodes do not match!", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("passcode", ""));
        assertEquals("Enter New Passcode", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        typePin(dialog, "5678");
        typePin(dialog, "5678");
        assertEquals("5678", prefs().getString("passcode", ""));

        settings.binding.layoutTwelfth.performClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        typePin(remove, "1111");
        assertEquals("Wrong Passcode!", ShadowToast.getTextOfLatestToast());
        // assertSame shows a wrong code opened no confirmation dialog: the latest dialog is still
        // the passcode one.
        assertSame(remove, ShadowDialog.getLatestDialog());
        assertEquals("5678", prefs().getString("passcode", ""));
    }

    // ---- Job 18: switches ----

    @Test
    public void switchesSaveTheirPrefsAndSubAccountsNeedsPremium() {
        SettingsFragment settings = openSettings();
        settings.binding.switchThird.performClick();
        settings.binding.switchFirst.performClick();
        settings.binding.switchSecond.performClick();

        assertTrue(prefs().getBoolean("subCategories", false));
        assertTrue(MainActivity.subCategoriesEnabled);
        assertTrue(prefs().getBoolean("CFPB", false));
        // Without a subscription the sub-accounts switch is turned back off, its pref stays false,
        // and BuyPremiumActivity is started instead.
        assertFalse(settings.binding.switchSecond.isChecked());
        assertFalse(prefs().getBoolean("subAccounts", false));
        assertEquals(BuyPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** With premium the sub-accounts switch is saved instead of sending the user to buy. */
    @Test
    public void subAccountsSwitchSavedForPremium() {
        // Premium goes into the prefs before the launch, because each start reads MainActivity's
        // statics from them and would overwrite a value set directly.
        prefs().edit().putBoolean("subscribed", true).apply();
        SettingsFragment settings = openSettings();
        settings.binding.switchSecond.performClick();

        assertTrue(settings.binding.switchSecond.isChecked());
        assertTrue(prefs().getBoolean("subAccounts", false));
        assertTrue(MainActivity.subAccountsEnabled);
        // Nothing was started, so no buy screen opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- Job 19: rate, share, contact, links ----

    @Test
    public void fiveStarsOpenStoreAndShareContactLinksBuildTheirIntents() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutFourteenth.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.star_5).performClick();
        rating.findViewById(R.id.rate_submit).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        assertFalse(rating.isShowing());
        assertEquals(5, prefs().getInt("RateUs", 0));

        // Share starts a chooser whose wrapped ACTION_SEND intent carries the store link in its
        // text.
        settings.binding.layoutTenth.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details"));

        settings.binding.layoutFourth.performClick();
        // The contact dialog's button also starts a chooser; the wrapped send intent names exactly
        // one recipient.
        ShadowDialog.getLatestDialog().findViewById(R.id.contact_button).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        settings.binding.layoutEleventh.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://dev?id="));
        settings.binding.iconFirst.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://"));
    }

    /** Fewer than five stars thank the user and open no store page. */
    @Test
    public void lowRatingThanksWithoutStore() {
        SettingsFragment settings = openSettings();
        settings.binding.layoutFourteenth.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Tapping five then three checks that the last star tapped sets the rating, not the
        // highest one.
        rating.findViewById(R.id.star_5).performClick();
        rating.findViewById(R.id.star_3).performClick();
        rating.findViewById(R.id.rate_submit).performClick();
        // The thank-you is posted with a delay, so later must run before the toast is read.
        later();

        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers ----

    private static SharedPreferences prefs() {
        // The prefs file the app writes, reached through the Robolectric application so tests can
        // both seed and inspect it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    private SettingsFragment openSettings() {
        // Each call starts over from SplashActivity, so prefs written before it are read as on a
        // real start; earlier activities stay alive until tearDown destroys them.
        main = TestApp.launch();
        TestApp.settle();
        return (SettingsFragment) TestApp.showPage(main, 3);
    }

    /** The texts shown on the transactions tab. */
    private List<String> shown() {
        // Switches to page 0 first, because texts collects only views that are shown.
        TestApp.showPage(main, 0);
        return TestApp.texts(main.getWindow().getDecorView());
    }

    private static void typePin(Dialog dialog, String pin) {
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char c : pin.toCharArray()) {
            // c - '0' turns a digit char into its index in keys, so "1234" taps key_1 to key_4; a
            // non-digit char throws out of bounds.
            dialog.findViewById(keys[c - '0']).performClick();
        }
        // The passcode check is posted with a delay, so later runs it before the caller asserts.
        later();
    }

    /** Runs what the app posted with a short delay (the passcode check, the rating thank-you). */
    private static void later() {
        // Advancing the main looper's clock by 200 ms runs posts due within that time; settle then
        // drains any threads they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestApp.settle();
    }

    private static void pickRow(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The list is measured and laid out at a fixed 480 by 800 after each scroll so row i
            // gets a bound view holder; without a layout pass the lookup can give null.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && TestApp.texts(holder.itemView).contains(label)) {
                holder.itemView.performClick();
                return;
            }
        }
        // Reaching the end without a match fails the test and names the missing label.
        throw new AssertionError("no row " + label);
    }
}

/*
 * Robolectric tests that drive the settings page, sign-in, profile and backup screens end to end.
 * Firebase Auth and Firestore run in-process, and Storage writes files under a temporary folder
 * given as FirebaseStorage.rootDir. Each test starts signed out with the MainActivity static flags
 * cleared, and tear-down settles and closes the app. Helpers either play a full sign-in through
 * LoginActivity's activity result, or sign in directly and seed the user document and "UserData"
 * prefs that a sign-in leaves. Assertions read back prefs, the user document, account names in the
 * app database and files under the storage root.
 */
package money.manager.budget.flivion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.budget.storage.BudgetDatabase;
import app.model.Account;
import app.settings.SettingsFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 23-26: sign in, edit profile, backup and restore, refresh profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {

    /**
     * The main activity from the latest openSettings call. tapProfileRow and the backup tests
     * follow the activities it starts.
     */
    private Activity main;
    private File storageRoot;

    @Before
    public void setUp() throws Exception {
        // Flags are cleared before each test as well as after, so state left by any earlier test
        // cannot leak in.
        resetStatics();
        FirebaseAuth.getInstance().signOut();
        // Each test gets a fresh folder, so existence checks see only uploads made by that test.
        storageRoot = Files.createTempDirectory("storage").toFile();
        FirebaseStorage.rootDir = storageRoot;
    }

    @After
    public void tearDown() {
        // Pending work is settled before the app closes, so no callback runs into the next test.
        TestApp.settle();
        TestApp.close();
        resetStatics();
        FirebaseAuth.getInstance().signOut();
        zbn.zbc(context()).zbd(); // forgets the Google account stored by signIn()
    }

    private static void resetStatics() {
        // These flags are static on MainActivity and outlive every activity, so each one must be
        // cleared by hand.
        MainActivity.subscribed = false;
        MainActivity.lifetimeSubscription = false;
        MainActivity.userProfile = null;
        MainActivity.restoreCompleted = false;
        MainActivity.refreshIncome = false;
        MainActivity.refreshExpense = false;
        MainActivity.refreshTransactions = false;
    }

    // ---- Job 23: sign in, user document, restore offer ----

    @Test
    public void signInReadsUserDocumentAndRestoresLastBackup() throws Exception {
        SettingsFragment settings = openSettings();
        String uid = backedUpOnAnotherDevice();

        // While signed out, the profile row opens LoginActivity. Once a user is signed in, it
        // opens EditProfileActivity.
        LoginActivity login = (LoginActivity) tapProfileRow(settings);
        Dialog restoreOffer = signIn(login, uid);

        // The uid given as the ID token becomes the Firebase user's uid. The stored name comes
        // from the existing user document, not from the Google display name.
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Ann Lee", prefs().getString("userName", ""));
        assertEquals(20240315, prefs().getInt("lastBackupDate", 0));
        // Starting the restore downloads the prepared backup. idle lets the delayed steps of the
        // restore run.
        restoreOffer.findViewById(R.id.start_restore).performClick();
        idle(100);

        assertTrue(login.isFinishing());
        // Only the backup file held this account, so finding it proves the database was replaced.
        assertTrue(accountNames().contains("Restored Savings"));
    }

    // ---- Job 24: edit profile ----

    @Test
    public void editProfileSavesNameAndUploadedPhotoThenLogsOut() throws Exception {
        String uid = signedInAs("Ann Lee", 0);
        // Granting the permission up front lets the photo tap go straight to the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        SettingsFragment settings = openSettings();
        EditProfileActivity profile = (EditProfileActivity) tapProfileRow(settings);
        assertEquals("Ann Lee", profile.binding.nameInput.getText().toString());

        profile.binding.avatarImage.performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // A real PNG is handed back as the picked image, through the launcher registered in
        // EditProfileActivity.onCreate.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile())));
        profile.binding.nameInput.setText("Bea Moss");
        profile.binding.saveButton.performClick();
        // Settling lets the photo upload and the user-document write finish before the assertions
        // run.
        TestApp.settle();

        assertTrue(profile.isFinishing());
        assertEquals("Bea Moss", prefs().getString("userName", ""));
        assertEquals("Bea Moss", userDoc(uid).getString("userName"));
        String photo = prefs().getString("imageURL", "");
        assertEquals(photo, userDoc(uid).getString("imageURL"));
        // The stored photo URL is a file URI under the storage root, and its path must exist as an
        // uploaded file.
        assertTrue(new File(Uri.parse(photo).getPath()).isFile());
        assertTrue(photo.contains("/profileImages/" + uid + "/"));
        // Saving also updates the static profile on MainActivity, not only the prefs and the user
        // document.
        assertEquals("Bea Moss", MainActivity.userProfile.userName);
        assertEquals(photo, MainActivity.userProfile.photoUrl);

        // The first profile screen finished after saving, so the row is tapped again to get a
        // fresh one.
        profile = (EditProfileActivity) tapProfileRow(settings);
        profile.findViewById(R.id.logout_button).performClick();
        // Logout asks for confirmation first, and only the positive button signs the user out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(profile.isFinishing());
        // Once signed out, the same row leads back to the sign-in screen.
        assertTrue(tapProfileRow(settings) instanceof LoginActivity);
    }

    // ---- Job 25: backup and restore ----

    @Test
    public void backUpNowThenRestoreBringsBackTheBackedUpRows() throws Exception {
        String uid = signedInAs("Ann Lee", 0);
        // AutoBackup is switched off so that, in this test, only the Backup Now press uploads.
        premium();
        prefs().edit().putBoolean("AutoBackup", false).commit();
        SettingsFragment settings = openSettings();
        // The account is added after the app has started, so the backup must carry it.
        addAccount("Holiday Fund");
        settings.binding.layoutSecond.performClick();
        BackupActivity backup = (BackupActivity) TestApp.follow(main);

        backup.binding.backupNowButton.performClick();
        TestApp.settle();
        // The backup file is named after todayDate(), and the same int is stored in prefs and in
        // the user document.
        int today = BackupActivity.todayDate();
        assertTrue(new File(storageRoot, "DatabaseBackup/" + uid + "/" + today + ".csv").isFile());
        assertEquals(today, prefs().getInt("lastBackupDate", 0));
        // Firestore hands numbers back as doubles, hence getDouble followed by intValue.
        assertEquals(today, userDoc(uid).getDouble("lastBackupDate").intValue());
        assertEquals(BackupActivity.formatDate(today), backup.binding.lastBackupText.getText().toString());

        // The row is deleted before the restore, so it can only come back from the backup.
        deleteAccount("Holiday Fund");
        backup.binding.restoreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_restore).performClick();
        idle(100);

        assertEquals("Database has been restored!", ShadowToast.getTextOfLatestToast());
        assertTrue(accountNames().contains("Holiday Fund"));
        assertTrue(MainActivity.restoreCompleted);
    }

    @Test
    public void restoreOntoAFullDiskIsReportedAsFailed() throws Exception {
        premium();
        SettingsFragment settings = openSettings();
        String uid = backedUpOnAnotherDevice();
        // Signing in as a user whose document holds a backup date brings up the restore offer.
        Dialog restoreOffer = signIn((LoginActivity) tapProfileRow(settings), uid);
        // The disk is full: the database file takes no byte.
        Path database = context().getDatabasePath("MyBudgetDatabase").toPath();
        // The real file is removed so the symbolic link can take its name. Writes to /dev/full
        // fail with no space left.
        Files.delete(database);
        Files.createSymbolicLink(database, Paths.get("/dev/full"));
        try {
            restoreOffer.findViewById(R.id.start_restore).performClick();
            idle(100);
            // A restore started from the sign-in offer reports a failure with this general
            // message.
            assertEquals("Failed to restore", ShadowToast.getTextOfLatestToast());

            shadowOf(main).clearNextStartedActivities(); // the sign-in screen
            settings.binding.layoutSecond.performClick();
            BackupActivity backup = (BackupActivity) TestApp.follow(main);
            backup.binding.restoreButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.start_restore).performClick();
            idle(100);
            // A restore started from the backup screen reports its failure with a different
            // message from the sign-in path.
            assertEquals("Failed at 368", ShadowToast.getTextOfLatestToast());
            // A failed restore must not set the completion flag.
            assertFalse(MainActivity.restoreCompleted);
        } finally {
            // Removing the link lets later tests create a normal database file again.
            Files.delete(database);
        }
    }

    // ---- Job 26: refresh profile ----

    @Test
    public void refreshRowReadsUserDocumentBackIntoPrefsAndHeader() {
        String uid = signedInAs("Ann Lee", 0);
        SettingsFragment settings = openSettings();
        // The header shows the signed-in name taken from prefs.
        assertEquals("Ann Lee", settings.binding.labelThird.getText().toString());
        // Changed on another device.
        Map<String, Object> changes = new HashMap<>();
        changes.put("userName", "Cara Diaz");
        changes.put("imageURL", "https://example.com/cara.png");
        changes.put("lastBackupDate", 20240301);
        changes.put("lifetimePremium", true);
        // The document is changed directly in Firestore, bypassing the app, so only the refresh
        // row can bring the changes in.
        FirebaseFirestore.getInstance().collection("Users").document(uid).update(changes);

        settings.binding.layoutFifteenth.performClick();
        TestApp.settle();

        assertEquals("Cara Diaz", prefs().getString("userName", ""));
        assertEquals("https://example.com/cara.png", prefs().getString("imageURL", ""));
        assertEquals(20240301, prefs().getInt("lastBackupDate", 0));
        // lifetimePremium in the document becomes the "lifetime" pref, which also switches the
        // version label to Premium.
        assertTrue(prefs().getBoolean("lifetime", false));
        assertEquals("Cara Diaz", settings.binding.labelThird.getText().toString());
        assertEquals("Version : Premium", settings.binding.labelFourth.getText().toString());
    }

    // ---- Rules: sign-in of a new user, automatic backup, signed-out paths ----

    @Test
    public void firstSignInCreatesTheUserDocumentWithoutRestoreOffer() {
        // A random uid has no user document yet, so this sign-in counts as a first one.
        String uid = "uid-" + UUID.randomUUID();
        SettingsFragment settings = openSettings();
        LoginActivity login = (LoginActivity) tapProfileRow(settings);
        signIn(login, uid);

        // A new document is built from the Google account's display name and email, with
        // lifetimePremium false and a backup date of 0.
        assertEquals("Ann Google", userDoc(uid).getString("userName"));
        assertEquals("ann@example.com", userDoc(uid).getString("email"));
        assertEquals(Boolean.FALSE, userDoc(uid).getBoolean("lifetimePremium"));
        assertEquals(0, userDoc(uid).getDouble("lastBackupDate").intValue());
        assertEquals("Ann Google", prefs().getString("userName", ""));
        // With no backup on record, no restore offer appears, and the success toast is shown while
        // the login screen finishes.
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertFalse(MainActivity.lifetimeSubscription || MainActivity.subscribed);
    }

    @Test
    public void automaticBackupAtStartFollowsWeeklyOrDailyChoice() {
        // The stored backup date is not today's, so a daily check finds today without a backup.
        String uid = signedInAs("Ann Lee", 20000101);
        premium();
        File todays = new File(storageRoot, "DatabaseBackup/" + uid + "/" + BackupActivity.todayDate() + ".csv");
        // Weekly, and this week already has a backup: nothing at start.
        prefs().edit().putBoolean("WeeklyBackup", true).putInt("lastBackupWeek", BackupActivity.currentWeek()).commit();
        // Each launch runs the start-up backup check, and settling lets any upload it starts
        // finish.
        TestApp.launch();
        TestApp.settle();
        assertFalse(todays.exists());
        // Daily, and today has none yet: the database is uploaded and today recorded.
        prefs().edit().putBoolean("WeeklyBackup", false).commit();
        TestApp.launch();
        TestApp.settle();
        assertTrue(todays.isFile());
        // An automatic upload records today in prefs and in the user document, just as a manual
        // backup does.
        assertEquals(BackupActivity.todayDate(), prefs().getInt("lastBackupDate", 0));
        assertEquals(BackupActivity.todayDate(), userDoc(uid).getDouble("lastBackupDate").intValue());
        assertEquals("Backup Done", ShadowToast.getTextOfLatestToast());
        // Weekly, and the stored week is an old one: uploaded again.
        todays.delete();
        prefs().edit().putBoolean("WeeklyBackup", true).putInt("lastBackupWeek", 200001).commit();
        TestApp.launch();
        TestApp.settle();
        assertTrue(todays.isFile());
        // After a weekly upload, the stored week is replaced by the current week.
        assertEquals(BackupActivity.currentWeek(), prefs().getInt("lastBackupWeek", 0));
    }

    @Test
    public void backupScreenScheduleChoiceUploadsOnlyWhenDue() {
        String uid = signedInAs("Ann Lee", 20000101);
        premium();
        // The current week is marked as already backed up, so choosing weekly finds nothing due.
        prefs().edit().putBoolean("AutoBackup", false).putInt("lastBackupWeek", BackupActivity.currentWeek()).commit();
        SettingsFragment settings = openSettings();
        settings.binding.layoutSecond.performClick();
        BackupActivity backup = (BackupActivity) TestApp.follow(main);
        File todays = new File(storageRoot, "DatabaseBackup/" + uid + "/" + BackupActivity.todayDate() + ".csv");
        // Weekly: this week already has a backup, so only the choice is saved.
        backup.binding.radioSecond.performClick();
        TestApp.settle();
        assertTrue(prefs().getBoolean("WeeklyBackup", false));
        assertFalse(todays.exists());
        // Daily: today has none, so the database is uploaded at once.
        backup.binding.radioFirst.performClick();
        TestApp.settle();
        assertFalse(prefs().getBoolean("WeeklyBackup", true));
        assertTrue(todays.isFile());
        // After the daily upload, the screen's label shows today's date formatted.
        assertEquals(BackupActivity.formatDate(BackupActivity.todayDate()), backup.binding.lastBackupText.getText().toString());
    }

    @Test
    public void automaticBackupNeedsPremium() {
        // premium() is not called, so the start-up check must not upload even though a backup is
        // due.
        String uid = signedInAs("Ann Lee", 20000101);
        TestApp.launch();
        TestApp.settle();
        // No folder for this uid means nothing was uploaded at all.
        assertFalse(new File(storageRoot, "DatabaseBackup/" + uid).exists());
        assertEquals(20000101, prefs().getInt("lastBackupDate", 0));
    }

    @Test
    public void signedOutPathsAreRefused() {
        // Premium is set but no one is signed in, so every path below has to cope without a user.
        premium();
        SettingsFragment settings = openSettings();
        // Refresh without a user: nothing read, the header stays the guest's.
        settings.binding.layoutFifteenth.performClick();
        TestApp.settle();
        // Refresh still shows its toast, but the name stays empty and the header keeps the guest
        // label.
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("userName", ""));
        assertEquals("Guest", settings.binding.labelThird.getText().toString());
        // Restore without a known backup: refused with a message.
        settings.binding.layoutSecond.performClick();
        BackupActivity backup = (BackupActivity) TestApp.follow(main);
        backup.binding.restoreButton.performClick();
        assertEquals("Not found any previous backup file.", ShadowToast.getTextOfLatestToast());
        // A cancelled Google sign-in signs no one in.
        LoginActivity login = (LoginActivity) tapProfileRow(settings);
        // The right panel starts the Google sign-in request.
        login.binding.rightPanel.performClick();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        // A cancelled result arrives with no data intent at all.
        shadowOf(login).receiveResult(request, Activity.RESULT_CANCELED, null);
        TestApp.settle();
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void blankNameIsRefusedAndNameAloneNeedsNoUpload() {
        String uid = signedInAs("Ann Lee", 0);
        EditProfileActivity profile = (EditProfileActivity) tapProfileRow(openSettings());
        profile.binding.nameInput.setText("   ");
        profile.binding.saveButton.performClick();
        TestApp.settle();
        // A whitespace-only name counts as blank. The error is set on the field, nothing is
        // written, and the screen stays open.
        assertEquals("Please enter your name!", profile.binding.nameInput.getError().toString());
        assertEquals("Ann Lee", userDoc(uid).getString("userName"));
        assertFalse(profile.isFinishing());

        profile.binding.nameInput.setText("Dan Ray");
        profile.binding.saveButton.performClick();
        TestApp.settle();
        assertEquals("Dan Ray", userDoc(uid).getString("userName"));
        assertEquals("Dan Ray", prefs().getString("userName", ""));
        assertEquals("Dan Ray", MainActivity.userProfile.userName);
        // No photo was picked, so a name-only save creates nothing under profileImages.
        assertFalse(new File(storageRoot, "profileImages").exists());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void failedPhotoUploadGivesTheProfileScreenBack() throws Exception {
        String uid = signedInAs("Ann Lee", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        EditProfileActivity profile = (EditProfileActivity) tapProfileRow(openSettings());
        profile.binding.avatarImage.performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pngFile())));
        profile.binding.nameInput.setText("Bea Moss");
        // The storage root now points at a plain file, so the upload cannot create folders under
        // it and fails.
        FirebaseStorage.rootDir = File.createTempFile("not-a-folder", "");
        profile.binding.saveButton.performClick();
        TestApp.settle();

        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        // After the failure, the save button is enabled again and the loading indicator hidden, so
        // the user can retry.
        assertTrue(profile.binding.saveButton.isEnabled());
        assertEquals(android.view.View.INVISIBLE, profile.binding.loadingIndicator.getVisibility());
        assertFalse(profile.isFinishing());
        // The photo upload comes before the name is written, so a failed upload leaves the old
        // name in the document.
        assertEquals("Ann Lee", userDoc(uid).getString("userName"));
    }

    // ---- helpers ----

    /** An earlier device backed up on 15 March 2024: the user document and the stored file; returns the uid. */
    private String backedUpOnAnotherDevice() throws Exception {
        String uid = "uid-" + UUID.randomUUID();
        File backup = backupWithAccount("Restored Savings");
        // The backup is stored under the uid in a file named after the lastBackupDate value below.
        // The two must match for a restore to find the file.
        FirebaseStorage.getInstance().getReference().child("DatabaseBackup/" + uid + "/20240315.csv").putFile(Uri.fromFile(backup));
        Map<String, Object> doc = new HashMap<>();
        doc.put("userName", "Ann Lee");
        doc.put("email", "ann@example.com");
        doc.put("imageURL", "");
        doc.put("lifetimePremium", false);
        doc.put("lastBackupDate", 20240315);
        FirebaseFirestore.getInstance().collection("Users").document(uid).set(doc);
        return uid;
    }

    /** Plays the Google sign-in: taps sign in, then hands the signed-in account back as the result. */
    private Dialog signIn(LoginActivity login, String uid) {
        login.binding.rightPanel.performClick();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertNotNull(request);
        // Google Play is absent, so the test plays its sign-in screen. The account comes from the
        // library's public static factory (the one createDefault() uses), with the uid as ID token.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", uid, "ann@example.com", "Ann Google", "Ann", "Google", null, 0L, "1", new HashSet<>());
        // On success that screen stores the account (read back by getLastSignedInAccount) and
        // returns it in the result extra that getSignedInAccountFromIntent reads.
        zbn.zbc(login).zbe(new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build(), account);
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        TestApp.settle();
        // Returns whichever dialog was shown last. Callers that expect a restore offer use it,
        // while the first-sign-in test ignores it.
        return ShadowDialog.getLatestDialog();
    }

    /** Signed in by the test's own call, with the user document and prefs a sign-in leaves; returns the uid. */
    private static String signedInAs(String name, int lastBackupDate) {
        String uid = "uid-" + UUID.randomUUID();
        // As in signIn, the uid is passed as the ID token so that it becomes the signed-in user's
        // uid.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(uid, null));
        Map<String, Object> doc = new HashMap<>();
        doc.put("userName", name);
        doc.put("email", "ann@example.com");
        doc.put("imageURL", "");
        doc.put("lifetimePremium", false);
        doc.put("lastBackupDate", lastBackupDate);
        FirebaseFirestore.getInstance().collection("Users").document(uid).set(doc);
        // commit writes synchronously, so the prefs are in place before the app reads them.
        prefs().edit().putString("userName", name).putString("email", "ann@example.com").putString("imageURL", "")
                .putInt("lastBackupDate", lastBackupDate).commit();
        return uid;
    }

    private static void premium() {
        // Both the stored pref and the static flag are set, so premium holds whichever of the two
        // is read.
        prefs().edit().putBoolean("subscribed", true).commit();
        MainActivity.subscribed = true;
    }

    private static DocumentSnapshot userDoc(String uid) {
        return FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult();
    }

    private static void addAccount(String name) {
        SQLiteDatabase db = new BudgetDatabase(context()).getWritableDatabase();
        // The row is inserted straight into Accounts. The tests check only its name.
        db.execSQL("INSERT INTO Accounts (profileID, accountName, iconPosition, monthlyBudget, dailyBudget) VALUES (999, ?, 0, 0, 0)", new Object[] {name});
        db.close();
    }

    private static void deleteAccount(String name) {
        SQLiteDatabase db = new BudgetDatabase(context()).getWritableDatabase();
        // Every row with this name is removed, duplicates included.
        db.delete("Accounts", "accountName = ?", new String[] {name});
        db.close();
    }

    private static File pngFile() throws Exception {
        File png = File.createTempFile("photo", ".png");
        // A real 40 by 30 PNG, so the picked file decodes as an image.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** A copy of the app's database holding one more account, as a backup file. */
    private File backupWithAccount(String name) throws Exception {
        new BudgetDatabase(context()).close();
        File copy = File.createTempFile("backup", ".db");
        // Copying the app's current database keeps the schema the restore expects.
        // REPLACE_EXISTING is needed because createTempFile has already made an empty file at that
        // path.
        Files.copy(context().getDatabasePath("MyBudgetDatabase").toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put("profileID", 999);
        values.put("accountName", name);
        values.put("iconPosition", 0);
        values.put("monthlyBudget", 0);
        values.put("dailyBudget", 0);
        db.insert("Accounts", null, values);
        db.close();
        return copy;
    }

    private static java.util.List<String> accountNames() {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Accounts are read back through the app's own database class, so the check sees exactly
        // what the app would list.
        for (Account account : new BudgetDatabase(context()).getAccounts()) {
            names.add(account.name);
        }
        return names;
    }

    private Activity tapProfileRow(SettingsFragment settings) {
        // labelSecond is the profile row. The 100 ms idle lets its delayed start of the next
        // activity run.
        settings.binding.labelSecond.performClick();
        idle(100);
        return TestApp.follow(main);
    }

    private SettingsFragment openSettings() {
        // main is kept so that later follow calls can find the activities it starts.
        main = TestApp.launch();
        TestApp.settle();
        // Page 3 of the main activity is the settings page.
        return (SettingsFragment) TestApp.showPage(main, 3);
    }

    private static void idle(long millis) {
        // idleFor runs every main-looper task due within the given time, and settle then drains
        // the app's remaining work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestApp.settle();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // This is the same "UserData" file that EditProfileActivity reads.
        return context().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }
}

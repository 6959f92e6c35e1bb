/*
 * Runs the backup screen. onCreate loads settings from the "UserData" preferences, shows the last
 * backup day from MainActivity.userProfile and wires numbered listeners. Restoring writes an
 * incoming stream to a cache file with writeStream; replaceDatabase then closes the helper, and
 * copyFile copies that file over the database, deletes the cache copy and lets the MainActivity
 * refresh flags be set. uploadBackup sends the database file to Firebase Storage, and todayDate
 * and currentWeek give integer day and week keys.
 */
package money.manager.budget.flivion;

import app.callbacks.MultiSuccessListener;
import app.callbacks.BackupClickListener;
import app.callbacks.BackupFailureListener;
import app.callbacks.BackupDocumentResultCallback;
import app.callbacks.SettingsCheckListener;

import app.budget.storage.BudgetDatabase;
import app.budget.storage.BackupInfo;

import app.binding.RadioOptionsBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BackupActivity extends BaseActivity {
    public SharedPreferences prefs;
    public RadioOptionsBinding binding;

    public static final int DEFAULT_VALUE = 0;
    public BackupActivity activity;
    public Dialog progressDialog;
    public BudgetDatabase dbHelper;
    public int lastBackupDate;
    public int lastBackupWeek;
    public boolean weeklyBackup = true;

    /**
     * Expects an eight-digit yyyyMMdd key such as todayDate returns; a value that cannot be parsed
     * yields "Unknown". The parser is lenient by default, so an out-of-range part such as month 13
     * rolls over into the next year instead of failing.
     */
    public static String formatDate(int dayKey) {
        String formattedDate = "Unknown";
        @SuppressLint("SimpleDateFormat")
        DateFormat inputDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        try {
            Date date = inputDateFormat.parse(String.valueOf(dayKey));
            @SuppressLint("SimpleDateFormat") SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            formattedDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * An error during the transfer is thrown once the channels are closed. When toDelete is set,
     * src is deleted even if dst ended up incomplete.
     */
    public static void copyFile(File src, File dst, boolean toDelete) throws IOException {
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = new FileOutputStream(dst);
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = in.getChannel();
            outChannel = out.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (Exception e) {
            throw e;
        } finally {
            try {

                if (inChannel != null)
                    inChannel.close();
            } finally {
                // Nested in finally so the output channel is still closed when closing the input
                // channel throws.
                if (outChannel != null)
                    outChannel.close();
            }
            // Deletion runs after both channels are closed, and its boolean result is not checked.
            if (toDelete) {
                src.delete();
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or less. Both streams are closed in every
     * case; a failed copy is printed and thrown.
     */
    public static void writeStream(File backupFile, InputStream stream) throws IOException {
        OutputStream output = null;
        try {
            output = new FileOutputStream(backupFile);

            int read = 0;
            byte[] bytes = new byte[1024];
            while ((read = stream.read(bytes)) > 0) {
                output.write(bytes, 0, read);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                // A failure while closing is only printed, so it never replaces an error thrown
                // from the copy.
                stream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The stream is first written to "newbackup.db" in the cache directory, then swapped into
     * place. Any exception shows "Failed".
     */
    public final void restoreFromStream(InputStream inputStream) {
        try {
            String savePath = getCacheDir().getPath();
            String inputPath = savePath + "/" + "newbackup" + ".db";
            File newDatabaseFile = new File(inputPath);
            // dbHelper must already exist, which onCreate ensures; writeStream closes inputStream
            // whether or not it succeeds.
            writeStream(newDatabaseFile, inputStream);
            replaceDatabase(this, newDatabaseFile, dbHelper.getDatabaseName());
            // Opens and then closes a writable connection on the newly copied file.
            dbHelper.getWritableDatabase().close();
        } catch (Exception e) {
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    public final void replaceDatabase(Context context, File newDatabaseFile, String databaseName) throws IOException {
        // Closes the helper before the copy so no open connection still holds the old database
        // file while it is overwritten.
        dbHelper.close();
        File databaseFile = new File(context.getDatabasePath(databaseName).getPath());
        // If the cache file is missing, nothing is copied, no flag is set and no message appears.
        if (newDatabaseFile.exists()) {
            copyFile(newDatabaseFile, databaseFile, true);
            MainActivity.restoreCompleted = true;
            MainActivity.refreshExpense = true;
            MainActivity.refreshIncome = true;
            Toast.makeText(this, "Database has been restored!", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static int todayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String formattedDate = dateFormat.format(Calendar.getInstance().getTime());
        // The eight digits fit easily in an int, and later days always compare greater than
        // earlier ones.
        return Integer.parseInt(formattedDate);
    }

    @SuppressLint("SimpleDateFormat")
    public static int currentWeek() {
        // YYYY is the week-based year and ww the week within it, both by the default locale's week
        // rules. Week 5 therefore gives the four year digits followed by 05, and days at the turn
        // of a year take their week's year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("YYYYww", Locale.getDefault());
        String formattedDate = dateFormat.format(Calendar.getInstance().getTime());
        return Integer.parseInt(formattedDate);
    }

    public final void uploadBackup(String date) {
        String databasePath = getApplicationContext().getDatabasePath(dbHelper.getDatabaseName()).toString();
        Uri databaseUri = Uri.fromFile(new File(databasePath));
        // Requires a signed-in Firebase user. The object path is DatabaseBackup/, then the user
        // id, then date with a .csv suffix, and the raw database file is what gets sent.
        String authId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("DatabaseBackup/" + authId + "/" + date + ".csv");
        storageReference.putFile(databaseUri).addOnSuccessListener(new MultiSuccessListener(activity, 0))
                .addOnFailureListener(new BackupFailureListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup);
        activity = BackupActivity.this;
        binding.backButton.setOnClickListener(new BackupClickListener(activity, 0));
        dbHelper = new BudgetDatabase(activity);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupDocumentResultCallback(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupDocumentResultCallback(this, 1));
        BackupInfo backupInfo = MainActivity.userProfile;
        if (backupInfo != null) {
            // DecimalFormat "###0" writes the stored value as plain digits with no grouping or
            // fraction, so 1234567.0 becomes "1234567" before it is parsed to int.
            binding.lastBackupText.setText(formatDate(Integer.parseInt(new DecimalFormat("###0").format(backupInfo.lastBackupDate))));
        }
        prefs = getSharedPreferences("UserData", MODE_PRIVATE);
        lastBackupDate = prefs.getInt("lastBackupDate", DEFAULT_VALUE);
        lastBackupWeek = prefs.getInt("lastBackupWeek", DEFAULT_VALUE);
        // The checkbox is only changed when AutoBackup is stored as false; otherwise it keeps the
        // state from the layout.
        if (!prefs.getBoolean("AutoBackup", true)) {
            binding.autoBackupCheck.setChecked(false);
        }
        weeklyBackup = prefs.getBoolean("WeeklyBackup", false);
        if (weeklyBackup) {
            binding.radioSecond.setChecked(true);
        } else {
            binding.radioFirst.setChecked(true);
        }
        // Listeners are attached after the initial checked states are set, so restoring the saved
        // choice does not fire them.
        binding.radioSecond.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        binding.radioFirst.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        binding.autoBackupCheck.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));

        binding.backupNowButton.setOnClickListener(new BackupClickListener(activity, 1));
        binding.restoreButton.setOnClickListener(new BackupClickListener(activity, 2));
    }

}

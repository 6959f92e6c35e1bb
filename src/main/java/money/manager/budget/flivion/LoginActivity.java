package money.manager.budget.flivion;

import app.tasks.CallbackAdapter;

import app.callbacks.LoginClickListener;

import app.budget.storage.BudgetDatabase;

import app.binding.TwoPanelBindingBase;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.auth.FirebaseAuth;

import app.base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Sign-in screen that can also replace the local budget database with a restored file.
 */
public class LoginActivity extends BaseActivity {

    public static final int UNSET = 0;
    public LoginActivity loginActivity;
    public FirebaseAuth auth;
    public SharedPreferences userPrefs;
    public BudgetDatabase databaseHelper;
    public TwoPanelBindingBase binding;
    public Dialog progressDialog;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher restoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 6));
    public TextView statusText;

    /**
     * Expects progressDialog to exist already, since it is dismissed here.
     */
    public final void showLoginFailure() {
        Toast.makeText(loginActivity, "Login Failed", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    /**
     * Overwrites the database named dbName with the contents of file. The helper is closed first
     * so no open connection keeps using the file being replaced. If file does not exist, nothing
     * is copied, but the dialog is still dismissed and the activity finished. A failed copy throws.
     */
    public final void restoreDatabase(Context context, File file, String dbName) throws IOException {
        databaseHelper.close();
        File newDb = new File(context.getDatabasePath(dbName).getPath());
        if (file.exists()) {
            FileInputStream inputStream = new FileInputStream(file);
            FileOutputStream outputStream = new FileOutputStream(newDb);
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;
            Error fatalError = null;
            try {
                inputChannel = inputStream.getChannel();
                outputChannel = outputStream.getChannel();
                inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            } catch (Exception e) {
                // a failed copy goes to the caller as a failed restore, once the channels are closed
                throw e;
            } catch (Error error) {
                // An Error is held rather than thrown at once, so the channels close and the
                // backup file is deleted before it propagates.
                fatalError = error;
            } finally {
                // The nested finally closes the output channel even when closing the input channel
                // throws.
                try {
                    if (inputChannel != null) {
                        inputChannel.close();
                    }
                } finally {
                    if (outputChannel != null) {
                        outputChannel.close();
                    }
                }
            }
            if (fatalError != null) {
                file.delete();
                throw fatalError;
            }
            file.delete();
            // These static flags tell MainActivity's screens to reload from the restored data.
            MainActivity.restoreCompleted = true;
            MainActivity.refreshIncome = true;
            MainActivity.refreshExpense = true;
            SharedPreferences.Editor editor = getSharedPreferences("UserData", 0).edit();
            Calendar calendar = Calendar.getInstance();
            // A restore counts as the latest backup. Date is yyyyMMdd, e.g. 20240315, and week is
            // YYYYww, e.g. 202411. These are the keys MainActivity compares to decide on an
            // automatic backup.
            int date = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.getTime()));
            int week = Integer.parseInt(new SimpleDateFormat("YYYYww", Locale.getDefault()).format(calendar.getTime()));
            editor.putInt("lastBackupDate", date);
            editor.putInt("lastBackupWeek", week);
            editor.apply();
            Toast.makeText(this, "Database has been restored!", Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginActivity = LoginActivity.this;
        databaseHelper = new BudgetDatabase(loginActivity);
        auth = FirebaseAuth.getInstance();
        userPrefs = getSharedPreferences("UserData", 0);
        binding.backButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.rightPanel.setOnClickListener(new LoginClickListener(this, 1));
    }

}

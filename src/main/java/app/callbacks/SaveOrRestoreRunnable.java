/*
 * Runnable with two jobs chosen by action. Actions 0 and 1 save a transaction from the add screen
 * with the typed title and an empty note. Any other action downloads a CSV backup from Firebase
 * Storage into a temp file for the login screen, with amount carrying the backup's numeric code.
 */
package app.callbacks;

import android.app.Dialog;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import app.account.TransactionPicker;
import app.base.BaseActivity;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.LoginActivity;

public final class SaveOrRestoreRunnable implements Runnable {
    public final BaseActivity target;
    /**
     * A TransactionPicker for actions 0 and 1, and a Dialog for any other action.
     */
    public final Object payload;
    public final double amount;
    public final int action;

    public SaveOrRestoreRunnable(BaseActivity target, Object payload, double amount, int action) {
        this.target = target;
        this.payload = payload;
        this.amount = amount;
        this.action = action;
    }

    @Override
    public final void run() {
        double amount = this.amount;
        Object payload = this.payload;
        BaseActivity target = this.target;
        switch (action) {
            case 0:
                String title = ((AddTransactionActivity) target).binding.titleEdit.getText().toString();
                ((TransactionPicker) payload).saveTransaction(amount, title, "");
                break;
            case 1:
                title = ((AddTransactionActivity) target).binding.titleEdit.getText().toString();
                ((TransactionPicker) payload).saveTransaction(amount, title, "");
                break;
            default:
                int i = LoginActivity.UNSET;
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getClass();
                ((Dialog) payload).dismiss();
                loginActivity.statusText.setText("Restoring...");
                // "###0" rounds the double to a whole number. For example, 1234.0 becomes "1234",
                // which names the file DatabaseBackup/<uid>/1234.csv.
                final String dateCode = String.valueOf(Integer.parseInt(new DecimalFormat("###0").format(amount)));
                // A signed-in user is required, because the uid from getCurrentUser() is part of
                // the storage path.
                String storagePath = "DatabaseBackup/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + dateCode + ".csv";
                StorageReference storageRef = FirebaseStorage.getInstance().getReference().child(storagePath);
                try {
                    final File localFile = File.createTempFile("Backup", "csv");
                    // The download reports to RestoreSuccessListener (code 1) with the temp file
                    // on success, or to FailureListener (code 0) on failure.
                    storageRef.getFile(localFile).addOnSuccessListener(new RestoreSuccessListener(loginActivity, localFile, 1)).addOnFailureListener(new FailureListener(loginActivity, 0));
                } catch (IOException e) {
                    // If the temp file can't be created, a toast is shown, the progress dialog is
                    // closed and the login screen finishes.
                    e.printStackTrace();
                    Toast.makeText(loginActivity.loginActivity, "Failed to restore", 0).show();
                    loginActivity.progressDialog.dismiss();
                    loginActivity.finish();
                }
            }

    }
}

/*
 * Handles the user document fetched after sign-in. If the document exists, its name, photo URL,
 * backup date and lifetime flag are copied into MainActivity's static state and the user
 * preferences, and a restore dialog is offered when a backup date is set. If the snapshot is null
 * or the document is absent, a new document with default values is written and UserSaveListener
 * finishes the login. The progress dialog opened at sign-in is dismissed here only when there is
 * no backup to offer.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.budget.storage.BackupInfo;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

/**
 * Built by AuthTaskListener with the Google account's email, name and photo URL and the Firebase
 * uid, so a missing document can be created from them.
 */
public final class UserDocListener implements OnSuccessListener {

    public final LoginActivity activity;
    public final String email;
    public final String uid;
    public final String displayName;
    public final String photoUrl;
    public final DocumentReference userRef;

    public UserDocListener(LoginActivity activity, String email, String uid, String displayName, String photoUrl, DocumentReference userRef) {
        this.activity = activity;
        this.email = email;
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.userRef = userRef;
    }

    @Override
    public final void onSuccess(Object object) {
        DocumentSnapshot userDoc = (DocumentSnapshot) object;
        LoginActivity activity = this.activity;
        String email = this.email;
        if (userDoc != null) {
            int unset = LoginActivity.UNSET;
            // A null snapshot or a missing document falls through to the creation path below.
            if (userDoc.exists()) {
                String userName = userDoc.getString("userName");
                String photoUrl = userDoc.getString("imageURL");
                // Holds a yyyyMMdd number, or 0 when no backup has been made.
                double lastBackupDate = userDoc.getDouble("lastBackupDate");
                MainActivity.userProfile = new BackupInfo(lastBackupDate, userName, photoUrl);
                SharedPreferences.Editor userPrefsEditor = activity.userPrefs.edit();
                // Boolean.TRUE.equals makes a missing or null lifetimePremium field count as
                // false.
                if (Boolean.TRUE.equals(userDoc.getBoolean("lifetimePremium"))) {
                    userPrefsEditor.putBoolean("lifetime", true);
                    MainActivity.lifetimeSubscription = true;
                } else {
                    userPrefsEditor.putBoolean("lifetime", false);
                    MainActivity.lifetimeSubscription = false;
                }
                userPrefsEditor.putString("userName", userName);
                userPrefsEditor.putString("imageURL", photoUrl);
                userPrefsEditor.putString("email", email);
                // DecimalFormat "###0" rounds to a whole number without grouping, so 20240315.0
                // becomes "20240315", which fits an int.
                userPrefsEditor.putInt("lastBackupDate", Integer.parseInt(new DecimalFormat("###0").format(lastBackupDate)));
                userPrefsEditor.apply();
                // The same flag is raised by UserSaveListener on the new-user path.
                MainActivity.refreshTransactions = true;
                // An earlier backup exists: offer to restore it.
                if (lastBackupDate > 0) {
                    Dialog restoreDialog = new Dialog(activity.loginActivity);
                    restoreDialog.setContentView(R.layout.restore_dialog);
                    restoreDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    restoreDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView message = restoreDialog.findViewById(R.id.restore_message);
                    TextView restoreButton = restoreDialog.findViewById(R.id.start_restore);
                    TextView cancelRestore = restoreDialog.findViewById(R.id.cancel_restore);

                    // userProfile was built from this same document above, so this equals
                    // lastBackupDate.
                    double lastSync = MainActivity.userProfile.lastBackupDate;
                    int numericDate = Integer.parseInt(new DecimalFormat("###0").format(lastSync));
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

                    String formattedDate;
                    try {
                        // For example, 20240315 parses as 15 March 2024 and prints as "15 Mar
                        // 2024" in an English locale; a value that cannot be parsed shows
                        // "Unknown".
                        Date date = inputFormat.parse(String.valueOf(numericDate));
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        formattedDate = String.valueOf(outputFormat.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        formattedDate = "Unknown";
                    }
                    message.setText("We found a previous backup file. It was backed yp on " + formattedDate + ". If you restore that backup file, your current transaction data will be deleted. Do you want to continue?");
                    // The restore button is passed both as the view to animate and as the click
                    // target, and the backup date travels with it to the restore step.
                    restoreButton.setOnClickListener(new RestoreConfirmListener(activity, restoreButton, restoreDialog, lastBackupDate));
                    // Cancel gets a GenericClickListener with code 2, the activity and this
                    // dialog.
                    cancelRestore.setOnClickListener(new GenericClickListener(2, activity, restoreDialog));
                    restoreDialog.show();
                } else {
                    // There is nothing to restore, so the progress dialog opened at sign-in is
                    // closed now.
                    activity.progressDialog.dismiss();
                }
                // Returning here keeps an existing document from being overwritten by the defaults
                // below.
                return;
            }
        }
        // No user document yet: create one with default values.
        SharedPreferences.Editor userPrefsEditor = activity.userPrefs.edit();
        // A new user starts as not premium with lastBackupDate 0, so the next sign-in finds no
        // backup to offer.
        HashMap<String, Object> userMap = new HashMap<>();
        String displayName = this.displayName;
        userMap.put("userName", displayName);
        userMap.put("email", email);
        String profileUrl = this.photoUrl;
        userMap.put("imageURL", profileUrl);
        userMap.put("lifetimePremium", false);
        userMap.put("lastBackupDate", 0);
        // The editor is passed on without being applied; UserSaveListener fills and applies it
        // only if the write succeeds.
        this.userRef.set(userMap)
                .addOnCompleteListener(new UserSaveListener(activity, displayName, email, this.uid, profileUrl, userPrefsEditor));
    }
}

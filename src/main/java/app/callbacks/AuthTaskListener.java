/*
 * Receives the completion of an asynchronous Google Play services task and acts on it according to
 * mode. Mode 0 finishes a sign-in on LoginActivity: it reads the signed-in Google account and
 * fetches that user's document from the Firestore Users collection, which UserDocListener then
 * handles. Any other mode treats the task as a finished backup on MainActivity and records when it
 * happened.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.base.BaseActivity;
import money.manager.budget.flivion.LoginActivity;
import money.manager.budget.flivion.MainActivity;

public final class AuthTaskListener implements OnCompleteListener {

    /**
     * 0 means login completion; every other value means backup completion, and then target must be
     * a MainActivity.
     */
    public final int mode;

    public final BaseActivity target;

    public AuthTaskListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            default:
                String currencySymbol = MainActivity.currencySymbol;
                // The cast throws ClassCastException if a backup-mode listener is given any other
                // activity.
                MainActivity mainActivity = (MainActivity) this.target;
                // A failed backup changes nothing here: no preference, profile or toast.
                if (task.isSuccessful()) {
                    SharedPreferences.Editor userPrefsEditor = mainActivity.getSharedPreferences("UserData",
                                    Context.MODE_PRIVATE)
                            .edit();
                    // getTodayAsNumber supplies the day value, and the same call updates
                    // userProfile below, so the stored and in-memory dates agree.
                    userPrefsEditor.putInt("lastBackupDate", MainActivity.getTodayAsNumber());
                    // "YYYYww" gives week-year then week number, e.g. week 15 of 2024 becomes "202415",
                    // stored as 202415.
                    userPrefsEditor.putInt("lastBackupWeek", Integer.parseInt(new SimpleDateFormat("YYYYww", Locale.getDefault()).format(Calendar.getInstance().getTime())));
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    userPrefsEditor.apply();
                    MainActivity.userProfile.lastBackupDate = MainActivity.getTodayAsNumber();
                    Toast.makeText(mainActivity, "Backup Done", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 0:
                int unset = LoginActivity.UNSET;
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (task.isSuccessful()) {
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(loginActivity.loginActivity);
                    // With no account there is nothing to read, so the flow stops with no failure
                    // message and no Firestore read.
                    if (account == null) {
                        break;
                    }
                    String uid = loginActivity.auth.getCurrentUser()
                            .getUid();
                    String displayName = account.getDisplayName();
                    String email = account.getEmail();
                    String profileUrl = String.valueOf(account.getPhotoUrl());
                    // The document id is the Firebase user uid, not the Google account id, so each
                    // Firebase user maps to one Users document.
                    DocumentReference userRef = FirebaseFirestore.getInstance()
                            .collection("Users")
                            .document(uid);
                    // UserDocListener gets the Google name, email and photo URL plus the
                    // reference, so it can create the document when none exists.
                    userRef.get()
                            .addOnSuccessListener(new UserDocListener(loginActivity, email, uid, displayName, profileUrl, userRef));
                } else {
                    loginActivity.showLoginFailure();
                }
                break;
        }
    }
}

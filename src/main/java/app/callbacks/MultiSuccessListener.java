/*
 * Success callback whose type picks the action. Types 0 and 2 write today's date as lastBackupDate
 * to the signed-in user's Firestore document and hand completion to BackupCompleteListener or
 * AuthTaskListener. Type 1 marks the lifetime purchase in the "UserData" preferences and shows the
 * premium dialog. Type 3 copies the name, image URL, email, backup date and lifetime flag from the
 * user document into MainActivity statics and preferences, then refreshes the settings view.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DecimalFormat;

import app.budget.storage.BackupInfo;
import app.settings.SettingsFragment;
import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.MainActivity;

public final class MultiSuccessListener implements OnSuccessListener {

	public final int type;
	public final Object target;

	public MultiSuccessListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onSuccess(Object data) {
		switch (type) {
			case 0:
				BackupActivity backupActivity = (BackupActivity) target;
				// getCurrentUser() is dereferenced directly, so a user must be signed in.
				FirebaseFirestore.getInstance().collection("Users")
						.document(FirebaseAuth.getInstance().getCurrentUser().getUid())
						.update("lastBackupDate", Integer.valueOf(BackupActivity.todayDate()))
						.addOnCompleteListener(new BackupCompleteListener(backupActivity));
				break;

			case 1: {
				BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) target;
				SharedPreferences.Editor editor = buyPremiumActivity.getSharedPreferences("UserData", 0).edit();
				editor.putBoolean("lifetime", true);
				editor.apply();
				buyPremiumActivity.showPremiumDialog();
				break;
			}

			case 2:
				MainActivity mainActivity = (MainActivity) target;
				FirebaseFirestore.getInstance().collection("Users")
						.document(FirebaseAuth.getInstance().getCurrentUser().getUid())
						.update("lastBackupDate", Integer.valueOf(MainActivity.getTodayAsNumber()))
						.addOnCompleteListener(new AuthTaskListener(mainActivity, 1));
				break;

			case 3: {
				DocumentSnapshot snapshot = (DocumentSnapshot) data;
				SettingsFragment settingsFragment = (SettingsFragment) target;
				if (snapshot != null && snapshot.exists()) {
					String userName = snapshot.getString("userName");
					String imageUrl = snapshot.getString("imageURL");
					String email = snapshot.getString("email");
					// getDouble returns a boxed value that is unboxed here, so the document needs
					// a lastBackupDate field. The same holds for lifetimePremium below.
					double lastBackupDate = snapshot.getDouble("lastBackupDate");
					MainActivity.userProfile = new BackupInfo(lastBackupDate, userName, imageUrl);
					SharedPreferences.Editor editor = settingsFragment.prefs.edit();
					if (snapshot.getBoolean("lifetimePremium")) {
						MainActivity.lifetimeSubscription = true;
						editor.putBoolean("lifetime", true);
					} else {
						MainActivity.lifetimeSubscription = false;
						editor.putBoolean("lifetime", false);
					}
					editor.putString("userName", userName);
					editor.putString("imageURL", imageUrl);
					editor.putString("email", email);
					// The pattern ###0 rounds to a whole number with no grouping, so 1234.6
					// becomes "1235" and then the int 1235.
					editor.putInt("lastBackupDate", Integer.parseInt(new DecimalFormat("###0").format(lastBackupDate)));
					editor.apply();
					Toast.makeText(settingsFragment.context, "Refreshed", Toast.LENGTH_SHORT).show();
					settingsFragment.updateAccountInfo();
				}
				break;
			}
		}
	}
}

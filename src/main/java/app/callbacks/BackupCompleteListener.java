/*
 * Finishes a cloud backup once the Firestore update of the backup date completes. On success it
 * records today's date and week on the activity, on the shared user profile and in the "UserData"
 * preferences, then shows the formatted date. On either outcome it dismisses the progress dialog
 * and shows a toast.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import money.manager.budget.flivion.BackupActivity;
import money.manager.budget.flivion.MainActivity;

public final class BackupCompleteListener implements OnCompleteListener {
	public final BackupActivity activity;

	public BackupCompleteListener(BackupActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Task task) {
		if (task.isSuccessful()) {
			activity.lastBackupDate = BackupActivity.todayDate();
			activity.lastBackupWeek = BackupActivity.currentWeek();
			MainActivity.userProfile.lastBackupDate = activity.lastBackupDate;
			activity.progressDialog.dismiss();
			Toast.makeText(activity.activity, "Backup Done", Toast.LENGTH_SHORT).show();

			// Mode 0 is Context.MODE_PRIVATE, and apply() writes the values in the background.
			SharedPreferences.Editor editor = activity.getSharedPreferences("UserData", 0).edit();
			editor.putInt("lastBackupDate", activity.lastBackupDate);
			// The week is recomputed here rather than read back from activity.lastBackupWeek.
			editor.putInt("lastBackupWeek", BackupActivity.currentWeek());
			editor.apply();

			activity.binding.lastBackupText.setText(BackupActivity.formatDate(activity.lastBackupDate));
		} else {
			activity.progressDialog.dismiss();
			Toast.makeText(activity.activity, "Failed! please try again later", Toast.LENGTH_SHORT).show();
		}
	}
}

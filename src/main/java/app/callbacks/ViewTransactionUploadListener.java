/*
 * Success callback chain for uploading a transaction's image from the view screen. Actions 0 and 1
 * take the finished upload snapshot and request its download URL, registering this class again
 * with action 3 or 2. Those actions store the URL in the draft, delete the current record, and
 * post a SaveTransactionRunnable that writes it again with the same amount.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

import app.account.TransactionEditTask;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class ViewTransactionUploadListener implements OnSuccessListener {
    public final ViewTransactionActivity activity;
    public final double amount;
    /**
     * 0 and 1 expect an UploadTask.TaskSnapshot; 2, 3 and any other value expect the download Uri,
     * or the cast throws.
     */
    public final int action;

    public ViewTransactionUploadListener(ViewTransactionActivity activity, double amount, int action) {
        this.activity = activity;
        this.amount = amount;
        this.action = action;
    }

    @Override
    public final void onSuccess(Object o) {
        double amount = this.amount;
        ViewTransactionActivity activity = this.activity;
        switch (action) {
            case 0:
                UploadTask.TaskSnapshot transferSnapshot = (UploadTask.TaskSnapshot) o;
                int i = ViewTransactionActivity.NO_ID;
                activity.getClass();
                // Action 0 pairs with UploadFailureListener code 1 and action 1 with code 0, and
                // both failure codes act the same.
                transferSnapshot.getMetadata().getReference().getDownloadUrl().addOnSuccessListener(new ViewTransactionUploadListener(activity, amount, 3)).addOnFailureListener(new UploadFailureListener(activity, 1));
                break;
            case 1:
                UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) o;
                int j = ViewTransactionActivity.NO_ID;
                activity.getClass();
                snapshot.getMetadata().getReference().getDownloadUrl().addOnSuccessListener(new ViewTransactionUploadListener(activity, amount, 2)).addOnFailureListener(new UploadFailureListener(activity, 0));
                break;
            case 2:
                Uri uri = (Uri) o;
                activity.draft.photoUrl = uri.toString();
                activity.uploadDialog.dismiss();
                TransactionEditTask presenter = activity.presenter;
                long transactionId = activity.transactionId;
                // The current record is deleted before the save is posted. When no date was picked
                // (0), transactionId is used as the date in milliseconds.
                presenter.deleteRecord(transactionId);
                long dateMillis = activity.selectedDateMillis;
                if (dateMillis == 0L) {
                    dateMillis = activity.transactionId;
                    activity.selectedDateMillis = dateMillis;
                }

                // Save is disabled before the post. new Handler() binds to the looper of the
                // thread running this callback.
                activity.binding.saveButton.setEnabled(false);
                (new Handler()).post(new SaveTransactionRunnable(activity, amount, 3));
                break;
            case 3:
            default:
                Uri downloadUri = (Uri) o;
                activity.draft.photoUrl = downloadUri.toString();
                activity.uploadDialog.dismiss();
                TransactionEditTask editTask = activity.presenter;
                long recordId = activity.transactionId;
                editTask.deleteRecord(recordId);
                long recordDateMillis = activity.selectedDateMillis;
                if (recordDateMillis == 0L) {
                    recordDateMillis = activity.transactionId;
                    activity.selectedDateMillis = recordDateMillis;
                }

                activity.binding.saveButton.setEnabled(false);
                (new Handler()).post(new SaveTransactionRunnable(activity, amount, 2));
            }

    }
}

/*
 * Chains the two Firebase steps that follow an image upload, with the action code choosing both
 * the step and the kind of transaction. Codes 0 and 1 receive the upload's TaskSnapshot and ask
 * its storage reference for a download URL. They register a new instance of this class with code 2
 * or 3 that carries the same activity, picker and amount. Codes 2 and 3 receive that Uri, dismiss
 * the upload dialog and post an AddTransactionRunnable with the URL as text. So code 0 leads to 2
 * and then AddTransactionRunnable code 0, and code 1 leads to 3 and then code 1.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

import app.account.TransactionPicker;
import money.manager.budget.flivion.AddTransactionActivity;

public final class UploadSuccessListener implements OnSuccessListener {
    public final int action;
    public final AddTransactionActivity activity;
    public final TransactionPicker picker;
    public final double amount;

    public UploadSuccessListener(AddTransactionActivity activity, TransactionPicker picker, double amount, int action) {
        this.action = action;
        this.activity = activity;
        this.picker = picker;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(Object obj) {
        AddTransactionActivity addTransactionActivity;
        switch (this.action) {
            case 0: {
                // This cast holds only for instances with code 0 or 1, which
                // SaveTransactionClickListener registers on putBytes tasks.
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) obj;
                addTransactionActivity = this.activity;
                // A failure while fetching the URL goes to the same AddTransactionFailureListener
                // code as an upload failure.
                taskSnapshot.getMetadata().getReference().getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(addTransactionActivity, this.picker, this.amount, 2)).addOnFailureListener(new AddTransactionFailureListener(addTransactionActivity, 0));
                return;
            }
            case 1: {
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) obj;
                addTransactionActivity = this.activity;
                taskSnapshot.getMetadata().getReference().getDownloadUrl().addOnSuccessListener(new UploadSuccessListener(addTransactionActivity, this.picker, this.amount, 3)).addOnFailureListener(new AddTransactionFailureListener(addTransactionActivity, 1));
                return;
            }
            case 2: {
                // Instances with code 2 or 3 are registered on getDownloadUrl, whose result is a
                // Uri.
                Uri uri = (Uri) obj;
                addTransactionActivity = this.activity;
                String imageUrl = uri.toString();
                addTransactionActivity.uploadDialog.dismiss();
                // Posting to this thread's Handler runs the save after this callback returns.
                new Handler().post(new AddTransactionRunnable(addTransactionActivity, this.picker, this.amount, imageUrl, 0));
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                addTransactionActivity = this.activity;
                String imageUrl = uri.toString();
                addTransactionActivity.uploadDialog.dismiss();
                new Handler().post(new AddTransactionRunnable(addTransactionActivity, this.picker, this.amount, imageUrl, 1));
                return;
            }
        }
    }
}

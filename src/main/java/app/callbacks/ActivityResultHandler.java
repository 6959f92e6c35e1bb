/*
 * Receives the result of a document-creation screen and starts an export into the chosen file:
 * actionType 0 handles the Excel case, and any other value handles the PDF case. On success, both
 * branches show the activity's loading dialog with a progress message. They then post the export
 * work to a Handler: DispatchRunnable with code 4 for Excel, or BackgroundTaskRunnable with code 0
 * for PDF, each carrying the controller and the picked Uri. A cancelled result does nothing, and a
 * successful result with no Intent shows a short error toast.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.account.DetailController;
import app.tasks.DispatchRunnable;
import money.manager.budget.flivion.ExportActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int actionType;
    public final ExportActivity activity;
    public final DetailController exporter;

    public ActivityResultHandler(ExportActivity activity, DetailController exporter, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.exporter = exporter;
    }

    @Override
    public final void onActivityResult(Object result) {
        DetailController exporter = this.exporter;
        ExportActivity exportActivity = this.activity;
        switch (actionType) {
            case 0:
                ActivityResult excelResult = (ActivityResult) result;
                int i = ExportActivity.DEFAULT_MODE;
                exportActivity.getClass();
                // -1 is Activity.RESULT_OK; a cancelled picker returns another code and leaves the
                // screen as it was.
                if (excelResult.getResultCode() == -1) {
                    Intent excelIntent = excelResult.getData();
                    if (excelIntent != null) {
                        Uri excelUri = excelIntent.getData();
                        exportActivity.loadingDialog.show();
                        exportActivity.messageView.setText("Creating Excel File.....");
                        // new Handler() binds to this thread's looper, so the export runs in a
                        // later message, only after this callback has returned and the dialog text
                        // is set.
                        new Handler().post(new DispatchRunnable(4, exporter, excelUri));
                        return;
                    }
                    Toast.makeText(exportActivity.activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                ActivityResult pdfResult = (ActivityResult) result;
                int j = ExportActivity.DEFAULT_MODE;
                exportActivity.getClass();
                // Same checks as the Excel branch; only the progress message and the posted
                // runnable differ.
                if (pdfResult.getResultCode() == -1) {
                    Intent pdfIntent = pdfResult.getData();
                    if (pdfIntent != null) {
                        Uri pdfUri = pdfIntent.getData();
                        exportActivity.loadingDialog.show();
                        exportActivity.messageView.setText("Creating PDF File.....");
                        new Handler().post(new BackgroundTaskRunnable(exportActivity, exporter, pdfUri, 0));
                        return;
                    }
                    Toast.makeText(exportActivity.activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}

/*
 * Receives the results of document-picker activities launched by BackupActivity. Kind 0 writes a
 * backup: the database file is copied into the cache directory, and that copy is streamed into the
 * chosen document. Any other kind opens the chosen document and hands its input stream to
 * restoreFromStream. Only a result code of -1 (Activity.RESULT_OK) is acted on, so a cancelled
 * picker does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import money.manager.budget.flivion.BackupActivity;

public final class BackupDocumentResultCallback implements ActivityResultCallback
{
    /**
     * 0 saves a backup to the picked document. Any other value restores from the picked document.
     */
    public final int kind;
    public final BackupActivity activity;

    public BackupDocumentResultCallback(final BackupActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object o) {
        switch (kind) {
            case 0: {
                final BackupActivity backupActivity = this.activity;
                final int defaultValue = BackupActivity.DEFAULT_VALUE;
                backupActivity.getClass();
                final ActivityResult result = (ActivityResult) o;
                // -1 is Activity.RESULT_OK. Any other code leaves the method without a toast.
                if (result.getResultCode() == -1) {
                    final Intent resultData = result.getData();
                    if (resultData != null) {
                        final Uri targetUri = resultData.getData();
                        try {
                            // copy the database into the cache directory, then stream that copy to the chosen document
                            final File cacheDir = backupActivity.getCacheDir();
                            // The live database path is resolved from the helper's database name,
                            // and the cache copy reuses that same file name.
                            final String databasePath = backupActivity.getApplicationContext().getDatabasePath(backupActivity.dbHelper.getDatabaseName()).toString();
                            final String cachePath = cacheDir.getPath() + "/" + backupActivity.dbHelper.getDatabaseName();
                            final File databaseFile = new File(databasePath);
                            File cacheCopy = new File(cachePath);
                            if (databaseFile.exists()) {
                                BackupActivity.copyFile(databaseFile, cacheCopy, false);
                            } else {
                                // When there is no database file, the null copy makes Uri.fromFile
                                // throw NullPointerException, which the outer catch reports as
                                // "Failed".
                                cacheCopy = null;
                            }
                            final Uri cacheUri = Uri.fromFile(cacheCopy);
                            final InputStream inputStream = backupActivity.getContentResolver().openInputStream(cacheUri);
                            final OutputStream outputStream = backupActivity.getContentResolver().openOutputStream(targetUri);
                            try {
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream. A 2500-byte copy, for example, is written as 1024, 1024
                                // and 452 bytes.
                                final byte[] buffer = new byte[1024];
                                while (true) {
                                    final int read = inputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                // The exception is rethrown after it is logged, so the outer catch
                                // shows "Failed" instead of the success toast.
                                throw ex;
                            }
                            finally {
                                // Both streams are closed whether the copy succeeded or failed.
                                // Errors while closing are swallowed and do not change which toast
                                // appears.
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                }
                                catch (Exception ignored) {}
                            }
                        }
                        catch (Exception e) {
                            // A failure opening the cache copy or either stream, or copying,
                            // reports "Failed" and skips the success toast.
                            Toast.makeText(backupActivity.activity, "Failed", 0).show();
                            return;
                        }
                        Toast.makeText(backupActivity.activity, "Backup has been saved!", 0).show();
                        // Logs the path of the target document URI, not a file system path.
                        Log.i("FILE SELECT", "Save backup in: " + targetUri.getPath());
                        return;
                    }
                    // The picker returned OK but with no Intent, so there is no target document to
                    // write to.
                    Toast.makeText(backupActivity.activity, "result Data Null", 0).show();
                    return;
                }
                break;
            }
            default: {
                final BackupActivity backupActivity = this.activity;
                final int defaultValue = BackupActivity.DEFAULT_VALUE;
                backupActivity.getClass();
                final ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    final Intent resultData = result.getData();
                    if (resultData != null) {
                        try {
                            // A FileNotFoundException from opening the document is only logged,
                            // with no toast. Any other failure is left to restoreFromStream.
                            backupActivity.restoreFromStream(backupActivity.getContentResolver().openInputStream(resultData.getData()));
                            return;
                        }
                        catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Shown only for an OK result that carries no Intent.
                    Toast.makeText(backupActivity.activity, "result null", 0).show();
                }
            }
        }
    }
}

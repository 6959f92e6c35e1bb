/*
 * Handles clicks on the transaction detail screen for category picking and for saving an edited
 * transaction. The type string is compared with "expense" and "transfer". Code 0 opens the
 * category picker, code 1 opens the sub-category picker or, for a blank field, the category
 * picker, and any other code validates the amount, checks for changes and saves. A save with an
 * image uploads first and continues in ViewTransactionUploadListener or UploadFailureListener.
 * Without an image it deletes the old record and posts a SaveTransactionRunnable. Code 0 of those
 * later steps is for transfers, code 1 for every other type.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;

import money.manager.budget.flivion.ViewTransactionActivity;

public final class ViewTransactionSaveListener implements View.OnClickListener {
    public final int action;
    public final ViewTransactionActivity activity;
    public final String type;

    public ViewTransactionSaveListener(ViewTransactionActivity activity, String type, int action) {
        this.action = action;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ViewTransactionActivity viewTransactionActivity;
        switch (this.action) {
            case 0:
                viewTransactionActivity = this.activity;
                // Only the exact string "expense" selects the expense categories; any other type
                // gives false.
                viewTransactionActivity.presenter.showCategoryPicker(this.type.equals("expense"));
                return;
            case 1:
                viewTransactionActivity = this.activity;
                if (viewTransactionActivity.binding.categoryInput.getText().toString().trim().isEmpty()) {
                    viewTransactionActivity.presenter.showCategoryPicker(this.type.equals("expense"));
                } else {
                    // A blank category field falls back to the category picker, because
                    // sub-categories are keyed by draft.categoryIndex.
                    viewTransactionActivity.presenter.showSubCategoryPicker(viewTransactionActivity.draft.categoryIndex, false, this.type.equals("expense"));
                }
                return;
            default:
                double amount = 0.0d;
                viewTransactionActivity = this.activity;
                // True only when the amount text is non-empty, not a lone "." and parses to a
                // non-zero number, checked in that short-circuit order.
                boolean valid = false;
                if (viewTransactionActivity.binding.amountInput.getText().toString().isEmpty() || viewTransactionActivity.binding.amountInput.getText().toString().equals(".") || Double.parseDouble(viewTransactionActivity.binding.amountInput.getText().toString().trim()) == 0.0d) {
                    viewTransactionActivity.binding.amountInput.setError("");
                } else {
                    amount = Double.parseDouble(viewTransactionActivity.binding.amountInput.getText().toString().trim());
                    valid = true;
                }
                // The transfer and non-transfer branches run the same steps and differ only in the
                // code passed to the later listeners and runnable.
                if (this.type.equals("transfer")) {
                    if (!valid) {
                        return;
                    }
                    // Doubles are compared exactly, so re-entering the stored amount is not a
                    // change. These checks only ever set changed to true, so a flag already set
                    // before this click is kept.
                    if (amount != viewTransactionActivity.draft.amount) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    if (!viewTransactionActivity.draft.note.equals(viewTransactionActivity.binding.noteInput.getText().toString())) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    // 0 means no new date or time was picked; TransactionTimeSetListener code 1
                    // sets it when a time is chosen.
                    if (viewTransactionActivity.selectedDateMillis != 0) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    if (viewTransactionActivity.draft.changed) {
                        // With an image, the upload comes first and the save continues in
                        // ViewTransactionUploadListener, which receives the amount and this branch's
                        // code.
                        if (viewTransactionActivity.image != null) {
                            viewTransactionActivity.uploadDialog.show();
                            // The image path follows the same images/<uid>/<name> layout as the
                            // add screen, and the bitmap is compressed as JPEG at quality 100.
                            StorageReference transferImageRef = FirebaseStorage.getInstance().getReference().child("images/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + ViewTransactionActivity.newImageFileName());
                            ByteArrayOutputStream transferImageBytes = new ByteArrayOutputStream();
                            viewTransactionActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, transferImageBytes);
                            transferImageRef.putBytes(transferImageBytes.toByteArray()).addOnSuccessListener(new ViewTransactionUploadListener(viewTransactionActivity, amount, 0)).addOnFailureListener(new UploadFailureListener(viewTransactionActivity, 0));
                            return;
                        }
                        // The old record is deleted before the edited one is saved. If no new date
                        // was picked, the transaction id becomes the date value, so the saved
                        // record keeps the old time.
                        viewTransactionActivity.presenter.deleteRecord(viewTransactionActivity.transactionId);
                        if (viewTransactionActivity.selectedDateMillis == 0) {
                            viewTransactionActivity.selectedDateMillis = viewTransactionActivity.transactionId;
                        }
                        viewTransactionActivity.binding.saveButton.setEnabled(false);
                        // Posting runs the save after this click handler returns; code 0 marks a
                        // transfer.
                        new Handler().post(new SaveTransactionRunnable(viewTransactionActivity, amount, 0));
                        return;
                    }
                } else {
                    if (!valid) {
                        return;
                    }
                    if (amount != viewTransactionActivity.draft.amount) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    if (!viewTransactionActivity.draft.note.equals(viewTransactionActivity.binding.noteInput.getText().toString())) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    if (viewTransactionActivity.selectedDateMillis != 0) {
                        viewTransactionActivity.draft.changed = true;
                    }
                    if (viewTransactionActivity.draft.changed) {
                        if (viewTransactionActivity.image != null) {
                            viewTransactionActivity.uploadDialog.show();
                            StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("images/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + ViewTransactionActivity.newImageFileName());
                            ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
                            viewTransactionActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, imageBytes);
                            imageRef.putBytes(imageBytes.toByteArray()).addOnSuccessListener(new ViewTransactionUploadListener(viewTransactionActivity, amount, 1)).addOnFailureListener(new UploadFailureListener(viewTransactionActivity, 1));
                            return;
                        }
                        viewTransactionActivity.presenter.deleteRecord(viewTransactionActivity.transactionId);
                        if (viewTransactionActivity.selectedDateMillis == 0) {
                            viewTransactionActivity.selectedDateMillis = viewTransactionActivity.transactionId;
                        }
                        viewTransactionActivity.binding.saveButton.setEnabled(false);
                        // Code 1 marks every type other than transfer.
                        new Handler().post(new SaveTransactionRunnable(viewTransactionActivity, amount, 1));
                        return;
                    }
                }
                // nothing changed
                viewTransactionActivity.finish();
                // Reached only with a valid amount and no change, so the screen closes without
                // deleting, uploading or saving. An invalid amount returns earlier, leaving the
                // field marked.
                return;
        }
    }
}

/*
 * Handles clicks on the add-transaction screen, with the action code set at construction picking
 * the job. Codes 0 to 4 open category, sub-category or account pickers of the TransactionPicker,
 * and any other code validates the form and saves. A save reads the activity's binding and draft
 * and disables the save button. It then either uploads the selected bitmap to Firebase Storage and
 * hands over to UploadSuccessListener or AddTransactionFailureListener, or posts a
 * SaveOrRestoreRunnable. Code 0 of those later steps is used for every type except 2, and code 1
 * for type 2, which uses from and to accounts.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayOutputStream;

import app.account.TransactionPicker;
import money.manager.budget.flivion.AddTransactionActivity;

public final class SaveTransactionClickListener implements View.OnClickListener {
    public final int action;
    public final AddTransactionActivity activity;
    public final TransactionPicker picker;

    public SaveTransactionClickListener(AddTransactionActivity activity, TransactionPicker picker, int action) {
        this.action = action;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // True only when transactionType is 1. It is passed as the expense flag of the category
        // and sub-category dialogs.
        boolean expense = false;
        AddTransactionActivity addTransactionActivity;
        TransactionPicker picker;
        switch (this.action) {
            case 0:
                addTransactionActivity = this.activity;
                if (addTransactionActivity.transactionType == 1) {
                    expense = true;
                }
                this.picker.showCategoryDialog(expense, false);
                return;
            case 1:
                addTransactionActivity = this.activity;
                expense = addTransactionActivity.transactionType == 1;
                picker = this.picker;
                // Sub-categories need a chosen parent in draft.categoryIndex, so a blank category
                // field opens the category dialog instead.
                if (addTransactionActivity.binding.categoryText.getText().toString().trim().isEmpty()) {
                    picker.showCategoryDialog(expense, false);
                    return;
                }
                picker.showSubCategoryDialog(addTransactionActivity.draft.categoryIndex, false, expense);
                return;
            case 2:
                addTransactionActivity = this.activity;
                picker = this.picker;
                // Same fallback for accounts: a blank field opens the account list, not the
                // sub-account list of draft.accountIndex.
                if (addTransactionActivity.binding.accountText.getText().toString().trim().isEmpty()) {
                    picker.showAccountDialog(false, false, false);
                    return;
                } else {
                    picker.showSubAccountDialog(addTransactionActivity.draft.accountIndex, false, false, false);
                    return;
                }
            case 3:
                addTransactionActivity = this.activity;
                picker = this.picker;
                // The from field falls back the same way. Its dialogs get the second flag set, and
                // the to field's dialogs get the third, matching KeypadClickListener codes 1 and
                // 2.
                if (addTransactionActivity.binding.fromAccountInput.getText().toString().trim().isEmpty()) {
                    picker.showAccountDialog(false, true, false);
                    return;
                } else {
                    picker.showSubAccountDialog(addTransactionActivity.draft.fromAccount, false, true, false);
                    return;
                }
            case 4:
                addTransactionActivity = this.activity;
                picker = this.picker;
                if (addTransactionActivity.binding.toAccountInput.getText().toString().trim().isEmpty()) {
                    picker.showAccountDialog(false, false, true);
                    return;
                } else {
                    picker.showSubAccountDialog(addTransactionActivity.draft.toAccount, false, false, true);
                    return;
                }
            default:
                addTransactionActivity = this.activity;
                picker = this.picker;
                // Stays 0.0 unless the amount text passes the checks below.
                double amount = 0.0d;
                // stays 1 unless the amount is valid and no other field is missing
                int error = 1;
                // Set to 1 by each missing field, and no check returns early, so every missing
                // field gets marked in one tap.
                int fieldError = 0;
                // Types other than 2 need a category and an account; type 2 needs to and from
                // accounts instead.
                if (addTransactionActivity.transactionType != 2) {
                    if (addTransactionActivity.binding.categoryText.getText().toString().isEmpty()) {
                        // Marks the field with an empty error message; the form is not saved this
                        // time.
                        addTransactionActivity.binding.categoryText.setError("");
                        fieldError = 1;
                    }
                    if (addTransactionActivity.binding.accountText.getText().toString().isEmpty()) {
                        addTransactionActivity.binding.accountText.setError("");
                        fieldError = 1;
                    }
                    // The checks short-circuit, so empty text or a lone "." is rejected before
                    // parseDouble runs. A value that parses to exactly zero is rejected too. For
                    // example, "0.00" is rejected, while "12.5" passes and is parsed again below
                    // to give amount 12.5.
                    if (addTransactionActivity.binding.amountInput.getText().toString().isEmpty() || addTransactionActivity.binding.amountInput.getText().toString().equals(".") || Double.parseDouble(addTransactionActivity.binding.amountInput.getText().toString().trim()) == 0.0d) {
                        addTransactionActivity.binding.amountInput.setError("");
                    } else {
                        amount = Double.parseDouble(addTransactionActivity.binding.amountInput.getText().toString().trim());
                        error = fieldError;
                    }
                    if (error == 0) {
                        // Disabling the button before the asynchronous upload or post keeps a
                        // second tap from starting another save.
                        addTransactionActivity.binding.saveButton.setEnabled(false);
                        if (addTransactionActivity.selectedBitmap != null) {
                            addTransactionActivity.uploadDialog.show();
                            // The image goes under images/<uid>/ with a name from
                            // generateImageName. The bitmap is compressed in memory as JPEG at
                            // quality 100 and uploaded as a byte array.
                            StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("images/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + AddTransactionActivity.generateImageName());
                            ByteArrayOutputStream imageBytes = new ByteArrayOutputStream();
                            addTransactionActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageBytes);
                            // On success, UploadSuccessListener code 0 fetches the download URL
                            // and later dismisses the upload dialog. On failure,
                            // AddTransactionFailureListener code 0 runs.
                            imageRef.putBytes(imageBytes.toByteArray()).addOnSuccessListener(new UploadSuccessListener(addTransactionActivity, picker, amount, 0)).addOnFailureListener(new AddTransactionFailureListener(addTransactionActivity, 0));
                            return;
                        }
                        // Without an image, the save is posted to this thread's Handler, so it
                        // runs after the click handler returns.
                        new Handler().post(new SaveOrRestoreRunnable(addTransactionActivity, picker, amount, 0));
                        return;
                    }
                    return;
                }
                // The transfer branch marks fields the same way, collecting every missing field
                // before deciding.
                if (addTransactionActivity.binding.toAccountInput.getText().toString().isEmpty()) {
                    addTransactionActivity.binding.toAccountInput.setError("");
                    fieldError = 1;
                }
                if (addTransactionActivity.binding.fromAccountInput.getText().toString().isEmpty()) {
                    addTransactionActivity.binding.fromAccountInput.setError("");
                    fieldError = 1;
                }
                if (addTransactionActivity.binding.amountInput.getText().toString().isEmpty() || addTransactionActivity.binding.amountInput.getText().toString().equals(".") || Double.parseDouble(addTransactionActivity.binding.amountInput.getText().toString().trim()) == 0.0d) {
                    addTransactionActivity.binding.amountInput.setError("");
                } else {
                    amount = Double.parseDouble(addTransactionActivity.binding.amountInput.getText().toString().trim());
                    error = fieldError;
                }
                if (error == 0) {
                    addTransactionActivity.binding.saveButton.setEnabled(false);
                    if (addTransactionActivity.selectedBitmap != null) {
                        StorageReference transferImageRef = FirebaseStorage.getInstance().getReference().child("images/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + AddTransactionActivity.generateImageName());
                        ByteArrayOutputStream transferImageBytes = new ByteArrayOutputStream();
                        addTransactionActivity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, transferImageBytes);
                        // Code 1 tells both listeners that this upload belongs to the type 2 save.
                        transferImageRef.putBytes(transferImageBytes.toByteArray()).addOnSuccessListener(new UploadSuccessListener(addTransactionActivity, picker, amount, 1)).addOnFailureListener(new AddTransactionFailureListener(addTransactionActivity, 1));
                        return;
                    }
                    new Handler().post(new SaveOrRestoreRunnable(addTransactionActivity, picker, amount, 1));
                    return;
                }
                // An invalid form leaves the fields marked and the save button enabled.
                return;
        }
    }
}

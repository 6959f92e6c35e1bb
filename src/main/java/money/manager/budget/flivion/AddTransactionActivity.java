/*
 * Builds the add-transaction form. onCreate hides the sub-account and sub-category inputs
 * according to MainActivity flags, seeds the draft and the date and time fields with the current
 * moment, and attaches numbered click listeners that share this activity, its draft and one
 * TransactionPicker. Amounts come back through onValueEntered. The image flow goes from the
 * storage permission result to openImagePicker, whose result is delivered to the adapter
 * registered in onCreate.
 */
package money.manager.budget.flivion;

import app.tasks.CallbackAdapter;

import app.callbacks.AddTransactionClickListener;
import app.callbacks.KeypadClickListener;
import app.callbacks.SaveTransactionClickListener;
import app.callbacks.TransactionDraft;

import app.account.TransactionPicker;

import app.binding.EditFormBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.activity.result.contract.ActivityResultContracts;

import com.maltaisn.calcdialog.CalcDialog;

import app.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen for entering a new transaction. The amount arrives through onValueEntered, and the chosen
 * date, time and image are collected here.
 */
public class AddTransactionActivity extends BaseActivity implements CalcDialog.CalcDialogCallback {
    @SuppressLint("SimpleDateFormat")
    public static String generateImageName() {
        // Twelve digits, two each for year, month, day, hour, minute and second, so two names made
        // within the same second are equal.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String currentDate = format.format(Calendar.getInstance().getTime());
        return currentDate + ".jpg";
    }
    public static final int DEFAULT_ID = 0;
    public AddTransactionActivity activity;
    public Dialog uploadDialog;
    public int transactionType = 1;

    public Bitmap selectedBitmap;
    /**
     * Compact codes of the moment the screen opened, in yyMMdd and HHmmss form, set in onCreate.
     */
    public String date, time;
    public ActivityResultLauncher imagePicker;
    public EditFormBinding binding;
    /**
     * Shared with the listeners; onCreate sets its dateMillis to the opening time and its
     * accountIcon to a default drawable.
     */
    public final TransactionDraft draft = new TransactionDraft();

    @Override
    public final void onValueEntered(int requestCode, BigDecimal amount) {
        // A null amount leaves the field unchanged, and requestCode is not checked. Rounding is
        // HALF_UP to two places, so 12.345 becomes 12.35 and is shown as "12.35", or as "12,35"
        // where the default locale uses a comma.
        if (amount != null) {
            double rounded = amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
            String formatted = String.format(Locale.getDefault(), "%.2f", rounded);
            binding.amountInput.setText(formatted);
        }
    }

    public final void openImagePicker() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Requests any image type through ACTION_GET_CONTENT. This needs imagePicker to have
            // been registered by onCreate, and any exception, for example when no app can handle
            // the intent, only shows a toast.
            imagePicker.launch(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_transaction);
        activity = this;
        // By operator precedence this reads (!lifetime && !subscribed) || !subAccountsEnabled: the
        // three sub-account inputs stay visible only when a subscription flag is set and
        // sub-accounts are enabled.
        if (!MainActivity.lifetimeSubscription && !MainActivity.subscribed || !MainActivity.subAccountsEnabled) {
            binding.subAccountInput.setVisibility(View.GONE);
            binding.fromSubAccountInput.setVisibility(View.GONE);
            binding.toSubAccountInput.setVisibility(View.GONE);
        }
        if (!MainActivity.subCategoriesEnabled) {
            binding.subCategoryInput.setVisibility(View.GONE);
        }

        // Result launchers must be registered while the activity is being created, before it
        // starts, so this cannot move to a later callback.
        imagePicker = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 4));
        draft.accountIcon = R.drawable.ic_doctor;
        binding.amountLayout.setOnClickListener(new AddTransactionClickListener(this, 7));
        binding.backButton.setOnClickListener(new AddTransactionClickListener(this, 1));
        binding.cardSecond.setOnClickListener(new AddTransactionClickListener(this, 2));
        binding.cardFirst.setOnClickListener(new AddTransactionClickListener(this, 3));
        binding.cardThird.setOnClickListener(new AddTransactionClickListener(this, 4));
        binding.dateInput.setOnClickListener(new AddTransactionClickListener(this, 5));
        binding.timeInput.setOnClickListener(new AddTransactionClickListener(this, 6));
        TransactionPicker picker = new TransactionPicker(activity, this);
        picker.start();

        Calendar calendar = Calendar.getInstance();
        // One Calendar reading feeds the draft, both shown fields and both codes, so they all
        // describe the same instant.
        draft.dateMillis = calendar.getTimeInMillis();

        SimpleDateFormat shownTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        binding.timeInput.setText(shownTimeFormat.format(calendar.getTime()));

        SimpleDateFormat shownDateFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
        binding.dateInput.setText(shownDateFormat.format(calendar.getTime()));

        SimpleDateFormat dateCodeFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
        date = dateCodeFormat.format(calendar.getTime());
        SimpleDateFormat timeCodeFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        time = timeCodeFormat.format(calendar.getTime());

        binding.categoryText.setOnClickListener(new SaveTransactionClickListener(this, picker, 0));
        binding.subCategoryInput.setOnClickListener(new SaveTransactionClickListener(this, picker, 1));
        binding.accountText.setOnClickListener(new KeypadClickListener(picker, 0));
        binding.subAccountInput.setOnClickListener(new SaveTransactionClickListener(this, picker, 2));
        binding.fromAccountInput.setOnClickListener(new KeypadClickListener(picker, 1));
        binding.toAccountInput.setOnClickListener(new KeypadClickListener(picker, 2));
        binding.fromSubAccountInput.setOnClickListener(new SaveTransactionClickListener(this, picker, 3));
        binding.toSubAccountInput.setOnClickListener(new SaveTransactionClickListener(this, picker, 4));

        // Built once and not shown here; because it is not cancelable, the back button does not
        // close it, so whatever shows it must dismiss it.
        uploadDialog = new Dialog(activity);
        uploadDialog.setContentView(R.layout.progress_dialog);
        uploadDialog.setCancelable(false);
        uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        uploadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = uploadDialog.findViewById(R.id.loading_text);
        textView.setText("Uploading Image...");

        binding.saveButton.setOnClickListener(new SaveTransactionClickListener(activity, picker, 5));
        binding.addImageIcon.setOnClickListener(new AddTransactionClickListener(activity, 0));
        binding.attachmentImage.setOnClickListener(new AddTransactionClickListener(activity, 8));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(activity, "Without your permission, we can't access device storage!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

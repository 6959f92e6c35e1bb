/*
 * Shows one stored transaction for viewing and editing. onCreate colours the form by the type
 * extra, hides the sub-account and sub-category inputs according to MainActivity flags, and starts
 * a TransactionEditTask presenter that holds this activity, a database and empty category and
 * account lists. Each input sends its clicks to a ViewTransactionClickListener or
 * ViewTransactionSaveListener, with an integer code choosing the action. Amounts come back from
 * CalcDialog through onValueEntered, picked images reach a CallbackAdapter with code 9, and a
 * granted request 100 opens the picker.
 */
package money.manager.budget.flivion;

import app.tasks.CallbackAdapter;

import app.callbacks.ViewTransactionClickListener;
import app.callbacks.ViewTransactionSaveListener;
import app.callbacks.TransactionDraft;

import app.account.TransactionEditTask;

import app.binding.EditFormBindingBase;

import app.budget.storage.BudgetDatabase;

import androidx.core.widget.TextViewCompat;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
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

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ViewTransactionActivity extends BaseActivity implements CalcDialog.CalcDialogCallback {

	public static final int NO_ID = 0;

	public TransactionEditTask presenter;
	public long transactionId, selectedDateMillis = 0;
	public EditFormBindingBase binding;
	/**
	 * Set at the end of onCreate to the transaction's moment as yyMMdd and HHmmss text.
	 */
	public String dateCode, timeCode;
	/**
	 * Always this, assigned in onCreate and used as the Context for colours, the dialog and
	 * toasts.
	 */
	public ViewTransactionActivity activity;
	/**
	 * Created with the field; onCreate sets its dateMillis from the transaction id.
	 */
	public TransactionDraft draft = new TransactionDraft();
	public ActivityResultLauncher imagePicker;
	public Dialog uploadDialog;
	public Bitmap image;
	
	@Override
	public final void onValueEntered(int requestCode, BigDecimal amount) {		
		if (amount != null) {
			double rounded = amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
			String formatted = String.format(Locale.getDefault(), "%.2f", rounded);
			binding.amountInput.setText(formatted);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_view_transaction);
		activity = this;
		// When the extra is missing the id is NO_ID (0), so the date and time fields below show
		// the epoch instant in local time.
		transactionId = getIntent().getLongExtra("transactionID", NO_ID);
		String type = getIntent().getStringExtra("type");

		// The sub-account inputs stay visible only if the user has either kind of subscription and
		// sub-accounts are enabled.
		if ((!MainActivity.lifetimeSubscription && !MainActivity.subscribed) || !MainActivity.subAccountsEnabled) {
			binding.subAccountInput.setVisibility(View.GONE);
			binding.fromSubAccountInput.setVisibility(View.GONE);
			binding.toSubAccountInput.setVisibility(View.GONE);
		}

		if (!MainActivity.subCategoriesEnabled) {
			binding.subCategoryInput.setVisibility(View.GONE);
		}

		// Only "income" and "transfer" recolour the edit and save buttons; any other type keeps
		// the layout's colours. type must be non-null here.
		if (type.equals("income")) {
			binding.typeTitle.setText("Income");
			binding.editButton.setTextColor(ContextCompat.getColor(this.activity, R.color.incomeColor));
			TextViewCompat.setCompoundDrawableTintList(binding.editButton, ContextCompat.getColorStateList(this.activity, R.color.incomeColor));
			binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, R.color.incomeColor));
		} else if (type.equals("transfer")) {
			binding.typeTitle.setText("Transfer");
			binding.editButton.setTextColor(ContextCompat.getColor(this.activity, 2131100460));
			TextViewCompat.setCompoundDrawableTintList(binding.editButton, ContextCompat.getColorStateList(this.activity, 2131100460));
			binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(this.activity, 2131100460));
		}

		// The presenter gets empty lists to fill, the type and the id, and it is started before
		// any listener below is attached.
		TransactionEditTask editTask = new TransactionEditTask();
		editTask.expenseCategories = new ArrayList<>();
		editTask.incomeCategories = new ArrayList<>();
		editTask.accounts = new ArrayList<>();
		editTask.context = this;
		editTask.activity = this;
		editTask.transactionId = transactionId;
		editTask.database = new BudgetDatabase(this);
		editTask.type = type;
		editTask.icons = getResources().obtainTypedArray(R.array.icon);
		this.presenter = editTask;
		this.presenter.start();

		// registerForActivityResult has to run before the activity is started, which is why the
		// launcher is created in onCreate and not in pickImage.
		imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this, 9));
		// The dialog cannot be cancelled by the user, so once shown it stays until code dismisses
		// it. It is only built here, not shown.
		uploadDialog = new Dialog(this.activity);
		uploadDialog.setContentView(R.layout.progress_dialog);
		uploadDialog.setCancelable(false);
		uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		uploadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TextView text = uploadDialog.findViewById(R.id.loading_text);
		text.setText("Uploading Image...");

		// Each listener runs the action selected by its integer code. ViewTransactionSaveListener
		// also receives the type.
		binding.timeInput.setOnClickListener(new ViewTransactionClickListener(this, 12));
		binding.dateInput.setOnClickListener(new ViewTransactionClickListener(this, 11));
		binding.saveButton.setOnClickListener(new ViewTransactionSaveListener(this, type, 2));
		binding.editButton.setOnClickListener(new ViewTransactionClickListener(this, 1));
		binding.backButton.setOnClickListener(new ViewTransactionClickListener(this, 0));
		binding.fromAccountInput.setOnClickListener(new ViewTransactionClickListener(this, 4));
		binding.addImageIcon.setOnClickListener(new ViewTransactionClickListener(this, 10));
		binding.accountInput.setOnClickListener(new ViewTransactionClickListener(this, 2));
		binding.subAccountInput.setOnClickListener(new ViewTransactionClickListener(this, 3));
		binding.toAccountInput.setOnClickListener(new ViewTransactionClickListener(this, 5));
		binding.fromSubAccountInput.setOnClickListener(new ViewTransactionClickListener(this, 6));
		binding.toSubAccountInput.setOnClickListener(new ViewTransactionClickListener(this, 7));
		binding.attachmentImage.setOnClickListener(new ViewTransactionClickListener(this, 9));
		binding.amountLayout.setOnClickListener(new ViewTransactionClickListener(this, 8));
		binding.categoryInput.setOnClickListener(new ViewTransactionSaveListener(this, type, 0));
		binding.subCategoryInput.setOnClickListener(new ViewTransactionSaveListener(this, type, 1));

		// The transaction id is its creation time in milliseconds
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(transactionId);
		draft.dateMillis = cal.getTimeInMillis();
		// All the formats use the default locale and time zone. The time is shown in 24-hour HH:mm
		// form.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		binding.timeInput.setText(sdf.format(cal.getTime()));
		sdf = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
		binding.dateInput.setText(sdf.format(cal.getTime()));
		dateCode = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(cal.getTime());
		timeCode = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(cal.getTime());
	}

	/**
	 * The name comes from the current local time down to the second, as yyMMddHHmmss plus ".jpg",
	 * so two calls within the same second return the same name.
	 */
	public static String newImageFileName() {
		String pattern = "yyMMddHHmmss";
		DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		String currentTimestamp = format.format(Calendar.getInstance().getTime());
		return currentTimestamp + ".jpg";
	}

	/**
	 * Asks for any image type through ACTION_GET_CONTENT, and the result goes to the
	 * CallbackAdapter registered in onCreate. Any exception thrown while launching shows a short
	 * toast instead of crashing.
	 */
	public final void pickImage() {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			imagePicker.launch(intent);
		} catch (Exception ex) {
			Toast.makeText(this.activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);		
		// Only request code 100 is handled. An empty grantResults, as when the request is
		// interrupted, is treated as denied.
		switch (requestCode) {
			case 100:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {				
				pickImage();
			} else {
                Toast.makeText(this.activity, "Without your permission, we can't access device storage!", Toast.LENGTH_SHORT).show();
			} 
		}
	}
}

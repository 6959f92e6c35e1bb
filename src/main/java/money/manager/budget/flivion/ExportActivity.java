/*
 * Sets up an export screen whose default range is the current calendar month. onCreate stores the
 * month's first and last day as yyMMdd integers in startDate and endDate and shows the same range
 * as readable text in the header. It then starts a DetailController, builds a non-cancelable
 * loading dialog with its message view, and registers two result launchers that share that
 * controller. It also wires click and checked-change listeners that each receive this activity and
 * an index, so the public fields are the state they share with it.
 */
package money.manager.budget.flivion;

import app.callbacks.ActivityResultHandler;

import app.callbacks.ExportCheckedChangeListener;

import app.callbacks.ExportClickListener;

import app.account.DetailController;

import app.binding.FilterOptionsBindingBase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExportActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public int exportType = 4;
    public int startDate;
    public int endDate;
    public String dateRange;
    public ActivityResultLauncher startPickerLauncher;
    public ActivityResultLauncher endPickerLauncher;
    public Dialog loadingDialog;
    public TextView messageView;
    public ExportActivity activity;
    public FilterOptionsBindingBase binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export);
        Calendar calendar = Calendar.getInstance();
        // Only the day field changes, so both timestamps keep the current time of day;
        // getActualMaximum gives the month's own length, 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long monthStart = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        long monthEnd = calendar.getTimeInMillis();
        // yyMMdd is parsed as an int, so a later day in the same century gives a larger number;
        // parseInt drops a leading zero of the year without changing that order.
        this.startDate = Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(monthStart));
        this.endDate = Integer.parseInt(new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(monthEnd));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());
        String dateRange = dateFormat.format(new Date(monthStart)) + " - " + dateFormat.format(new Date(monthEnd));
        binding.headerText.setText(dateRange);
        activity = this;
        DetailController detailController = new DetailController(activity, this);
        detailController.start();
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(R.layout.progress_dialog);
        loadingDialog.setCancelable(false);
        // A transparent window background lets only the progress layout show, stretched to full
        // width.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        messageView = loadingDialog.findViewById(R.id.loading_text);
        // Launchers must be registered before the activity reaches STARTED, which is why this
        // happens in onCreate; both handlers get the same controller and differ only by index 0 or
        // 1.
        startPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, detailController, 0));
        endPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, detailController, 1));
        // The footer, the back button and both export buttons share ExportClickListener and are
        // told apart only by the index passed in.
        binding.footer.setOnClickListener(new ExportClickListener(this, 2));
        binding.backButton.setOnClickListener(new ExportClickListener(this, 3));
        binding.allOption.setOnCheckedChangeListener(new ExportCheckedChangeListener(this, 0));
        binding.secondOption.setOnCheckedChangeListener(new ExportCheckedChangeListener(this, 1));
        binding.lastOption.setOnCheckedChangeListener(new ExportCheckedChangeListener(this, 2));
        binding.thirdOption.setOnCheckedChangeListener(new ExportCheckedChangeListener(this, 3));
        binding.firstOption.setOnCheckedChangeListener(new ExportCheckedChangeListener(this, 4));
        binding.exportCsvButton.setOnClickListener(new ExportClickListener(this, 0));
        binding.exportPdfButton.setOnClickListener(new ExportClickListener(this, 1));
    }

}

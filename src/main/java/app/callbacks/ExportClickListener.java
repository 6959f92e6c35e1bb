/*
 * Click handler for the export screen, chosen by actionType: 0 asks the system for a new Excel
 * document, 1 for a new PDF document, 2 opens a date range picker, and any other value plays a
 * click animation and posts DispatchTask code 7. The document requests go through the activity's
 * two launchers, and their results carry the chosen Uri for the export. The picker's choice is
 * applied by DateRangeSelectionHandler code 0, which rewrites the header text that both suggested
 * file names start with.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.material.datepicker.MaterialDatePicker;

import app.tasks.DispatchTask;
import money.manager.budget.flivion.ExportActivity;
import money.manager.budget.flivion.R;

public final class ExportClickListener implements View.OnClickListener {
    public final int actionType;
    public final ExportActivity activity;

    public ExportClickListener(ExportActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ExportActivity exportActivity = this.activity;
        switch (actionType) {
            case 0:
                exportActivity.binding.exportOptions.setVisibility(View.GONE);
                exportActivity.binding.buttonsLayout.setVisibility(View.GONE);
                String rangeText = exportActivity.binding.headerText.getText().toString();
                Intent excelIntent = new Intent("android.intent.action.CREATE_DOCUMENT");
                excelIntent.addCategory("android.intent.category.OPENABLE");
                excelIntent.setType("application/xls");

                int exportType = exportActivity.exportType;
                // exportType picks the suffix: 4 gives ".xls", 3 " Income Expenses.xls", 2 "
                // Transfer.xls", 1 " Income.xls", and any other value " Expenses.xls"; for
                // example, header text R with code 1 suggests "R Income.xls".
                String suffix = exportType != 4 ? exportType == 3 ? " Income Expenses.xls" : exportType == 2 ? " Transfer.xls" : exportType == 1 ? " Income.xls" : " Expenses.xls" : ".xls";
                String title = rangeText + suffix;
                // The suggested name is stored on the activity as well as sent as the document
                // title extra.
                exportActivity.dateRange = title;
                excelIntent.putExtra("android.intent.extra.TITLE", title);
                exportActivity.startPickerLauncher.launch(excelIntent);
                return;
            case 1:
                int i = ExportActivity.DEFAULT_MODE;
                exportActivity.getClass();
                Intent pdfIntent = new Intent("android.intent.action.CREATE_DOCUMENT");
                pdfIntent.addCategory("android.intent.category.OPENABLE");
                pdfIntent.setType("application/pdf");
                pdfIntent.putExtra("android.intent.extra.TITLE", exportActivity.binding.headerText.getText().toString() + ".pdf");
                exportActivity.endPickerLauncher.launch(pdfIntent);
                return;
            case 2:
                int j = ExportActivity.DEFAULT_MODE;
                exportActivity.getClass();
                MaterialDatePicker.Builder datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
                datePickerBuilder.setTitleText("Select Date Range");
                // Input mode 0 is MaterialDatePicker's calendar mode rather than text entry.
                datePickerBuilder.setInputMode(0);
                datePickerBuilder.setTheme(R.style.MyDatePickerStyle);
                MaterialDatePicker datePicker = datePickerBuilder.build();
                datePicker.show(exportActivity.getSupportFragmentManager(), "DATE_PICKER");
                // The listener is added right after show() but fires only on a positive click, so
                // it is in place before the user can confirm.
                DateRangeSelectionHandler handler = new DateRangeSelectionHandler(exportActivity, 0);
                datePicker.addOnPositiveButtonClickListener(handler);
                return;
            default:
                int k = ExportActivity.DEFAULT_MODE;
                exportActivity.getClass();
                view.startAnimation(AnimationUtils.loadAnimation(exportActivity, R.anim.clicker));
                // The main-looper post with a 100 ms delay lets the click animation start before
                // DispatchTask code 7 runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(exportActivity, 7), 100L);
                return;
        }
    }
}

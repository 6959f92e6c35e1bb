/*
 * Receives the date chosen in a date picker and writes it into the add-transaction screen (action
 * 0) or the view-transaction screen (any other action). Both branches turn the picked year, month
 * and day into a padded yyyyMMdd string and parse it. They show it as a "dd, MMM yy" label, store
 * it as a yyMMdd code, and then join that code with the screen's stored HHmmss time code to get
 * epoch milliseconds. The target must be the screen type that matches action, or the cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.base.BaseActivity;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BaseActivity target;
    /**
     * 0 casts target to AddTransactionActivity; any other value casts it to
     * ViewTransactionActivity.
     */
    public final int action;

    public DateSetListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        BaseActivity target = this.target;
        switch (action) {
            case 0:
                int i = AddTransactionActivity.DEFAULT_ID;
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) target;
                addTransactionActivity.getClass();
                // DatePicker months are zero-based, so a month index of 2 becomes month 3 here.
                int monthNumber = month + 1;
                String yearText = String.valueOf(year);
                String monthText = String.valueOf(monthNumber);
                String dayText = String.valueOf(day);
                // Zero-pad month and day to two digits
                if (monthNumber < 10) {
                    monthText = "0" + monthText;
                }
                if (day < 10) {
                    dayText = "0" + dayText;
                }
                try {
                    // Adjacent numeric fields in yyyyMMdd are split by pattern width, so the
                    // padding keeps digits in their fields. For example, month 3 and day 5 end the
                    // string with "0305".
                    String dateString = yearText + monthText + dayText;
                    Date pickedDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(dateString);
                    SimpleDateFormat labelFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                    String dateLabel = labelFormat.format(pickedDate);
                    addTransactionActivity.binding.dateInput.setText(dateLabel);
                    addTransactionActivity.date = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(pickedDate);
                    // The joined string must match yyMMddHHmmss, so the time code has to supply
                    // six HHmmss digits. The parsed instant is read in the default time zone and
                    // stored as milliseconds.
                    final Date dateTime = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(addTransactionActivity.date + addTransactionActivity.time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTime);
                    addTransactionActivity.draft.dateMillis = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    // On a ParseException only the stack trace is printed. The label and date code
                    // already set above keep their new values, while the milliseconds field keeps
                    // its old one.
                    e.printStackTrace();
                }
                break;
            default:
                int k = ViewTransactionActivity.NO_ID;
                ViewTransactionActivity viewTransactionActivity = (ViewTransactionActivity)target;
                viewTransactionActivity.getClass();
                int viewMonthNumber = month + 1;
                String viewYearText = String.valueOf(year);
                String viewMonthText = String.valueOf(viewMonthNumber);
                String viewDayText = String.valueOf(day);
                if (viewMonthNumber < 10) {
                    viewMonthText = "0" + viewMonthText;
                }

                if (day < 10) {
                    viewDayText = "0" + viewDayText;
                }

                try {
                    String dateString = viewYearText + viewMonthText + viewDayText;
                    Date pickedDate = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).parse(dateString);
                    SimpleDateFormat labelFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                    String dateLabel = labelFormat.format(pickedDate);
                    viewTransactionActivity.binding.dateInput.setText(dateLabel);
                    // Same steps as the add branch, but the results go to dateCode and
                    // selectedDateMillis on the view screen.
                    viewTransactionActivity.dateCode = (new SimpleDateFormat("yyMMdd", Locale.getDefault())).format(pickedDate);
                    Date dateTime = (new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())).parse(viewTransactionActivity.dateCode + viewTransactionActivity.timeCode);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTime);
                    viewTransactionActivity.selectedDateMillis = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

    }
}

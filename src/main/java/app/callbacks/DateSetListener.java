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

/**
 * Action 0 handles the add screen and any other action the view screen. Both turn the chosen day
 * plus the stored time into a label, a yyMMdd code and epoch millis.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BaseActivity target;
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
                AddTransactionActivity activity = (AddTransactionActivity) target;
                activity.getClass();
                // DatePicker months start at 0, so 0 becomes 1 and is padded to "01".
                int month1 = month + 1;
                String year1 = String.valueOf(year);
                String month2 = String.valueOf(month1);
                String day1 = String.valueOf(day);
                // Zero-pad month and day to two digits
                if (month1 < 10) {
                    month2 = "0" + month2;
                }
                if (day < 10) {
                    day1 = "0" + day1;
                }
                try {
                    // Year Y, month 3, day 5 gives "Y0305" for the yyyyMMdd parse.
                    String dateString = year1 + month2 + day1;
                    Date datee = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(dateString);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                    String strDate = formatter.format(datee);
                    activity.binding.inputSeventh.setText(strDate);
                    // The date is kept as yyMMdd, and time must be HHmmss so the joined 12 digits
                    // parse as yyMMddHHmmss.
                    activity.date = new SimpleDateFormat("yyMMdd", Locale.getDefault()).format(datee);
                    final Date dateForTime = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(activity.date + activity.time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateForTime);
                    activity.pickerState.dateMillis = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            default:
                int k = ViewTransactionActivity.NO_ID;
                ViewTransactionActivity activity2 = (ViewTransactionActivity)target;
                activity2.getClass();
                int month3 = month + 1;
                String year3 = String.valueOf(year);
                String month4 = String.valueOf(month3);
                String day3 = String.valueOf(day);
                if (month3 < 10) {
                    month4 = "0" + month4;
                }

                if (day < 10) {
                    day3 = "0" + day3;
                }

                try {
                    String dateString = year3 + month4 + day3;
                    Date datee = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).parse(dateString);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                    String strDate = formatter.format(datee);
                    activity2.binding.zipInput.setText(strDate);
                    // This mirrors the add branch, writing dateCode, timeCode and
                    // selectedDateMillis instead.
                    activity2.dateCode = (new SimpleDateFormat("yyMMdd", Locale.getDefault())).format(datee);
                    Date dateForTime = (new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())).parse(activity2.dateCode + activity2.timeCode);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateForTime);
                    activity2.selectedDateMillis = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

    }
}

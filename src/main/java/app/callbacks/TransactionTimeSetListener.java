/*
 * Receives the time picked in a TimePickerDialog and writes it back to the screen that opened it.
 * Code 0 casts the activity to AddTransactionActivity and any other code casts it to
 * ViewTransactionActivity, so the code must match the activity's real class or the cast throws.
 * Both branches show the time as HH:mm and build an HHmmss code from it plus the current clock
 * second. They then parse the stored date code followed by that time code into epoch milliseconds
 * kept on the activity.
 */
package app.callbacks;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.base.BaseActivity;
import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.ViewTransactionActivity;

public final class TransactionTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int action;
    public final BaseActivity activity;

    public TransactionTimeSetListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        BaseActivity baseActivity = this.activity;
        String hourText;
        String minuteText;
        switch (this.action) {
            case 0: {
                AddTransactionActivity addTransactionActivity = (AddTransactionActivity) baseActivity;
                hourText = String.valueOf(hourOfDay);
                minuteText = String.valueOf(minute);
                // Zero padding keeps two digits per field: hour 9 and minute 5 become "09" and
                // "05", while 14 stays "14".
                if (hourOfDay < 10) {
                    hourText = "0" + hourOfDay;
                }
                if (minute < 10) {
                    minuteText = "0" + minute;
                }
                addTransactionActivity.binding.timeInput.setText(hourText + ":" + minuteText);
                try {
                    // The picker has no seconds, so the current second is appended: picking 09:05
                    // at second 42 gives "090542". The date field must already hold the yyMMdd
                    // part, because the joined text is parsed with yyMMddHHmmss.
                    addTransactionActivity.time = hourText + minuteText + new SimpleDateFormat("ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    Date dateTime = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(addTransactionActivity.date + addTransactionActivity.time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTime);
                    // The instant is read in the default time zone and stored on the draft.
                    addTransactionActivity.draft.dateMillis = calendar.getTimeInMillis();
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // The detail-screen branch fills timeCode and selectedDateMillis. A non-zero
                // selectedDateMillis is what ViewTransactionSaveListener counts as a date change.
                ViewTransactionActivity viewTransactionActivity = (ViewTransactionActivity) baseActivity;
                hourText = String.valueOf(hourOfDay);
                minuteText = String.valueOf(minute);
                if (hourOfDay < 10) {
                    hourText = "0" + hourOfDay;
                }
                if (minute < 10) {
                    minuteText = "0" + minute;
                }
                viewTransactionActivity.binding.timeInput.setText(hourText + ":" + minuteText);
                try {
                    viewTransactionActivity.timeCode = hourText + minuteText + new SimpleDateFormat("ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    Date dateTime = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(viewTransactionActivity.dateCode + viewTransactionActivity.timeCode);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTime);
                    viewTransactionActivity.selectedDateMillis = calendar.getTimeInMillis();
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

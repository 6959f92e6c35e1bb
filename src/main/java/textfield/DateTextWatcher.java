package textfield;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Watches a date text field: a is the field's layout that shows the error, c the date format the
 * text must match, and a() schedules the error to be shown again.
 */
public abstract class DateTextWatcher {
    public TextInputLayout a;
    public DateFormat c;

    public abstract void a();
}

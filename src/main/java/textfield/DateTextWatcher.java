package textfield;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Watches a date text field: textInputLayout is the field's layout that shows the error,
 * dateFormat the date format the text must match, and onInvalidDate() runs once the
 * invalid-format error is set.
 */
public abstract class DateTextWatcher {
    public TextInputLayout textInputLayout;
    public DateFormat dateFormat;

    public abstract void onInvalidDate();
}

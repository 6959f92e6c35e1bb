/*
 * Appends one digit to a given EditText per click, so that one listener class serves as a whole
 * set of on-screen number keys. Each key gets its own instance, and the mode passed in fixes its
 * digit.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

/**
 * Holds no state beyond its constructor arguments, so one instance can be created per key.
 */
public final class DigitPadListener implements View.OnClickListener {

    /**
     * Picks the digit; values outside 0 to 18 reach the default branch and append "0".
     */
    public final int mode;

    /**
     * The field the digit is appended to; several keys can share the same field.
     */
    public final EditText editText;

    public DigitPadListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    // Each mode appends one digit to the field while it is enabled.
    @Override
    public final void onClick(View v) {
        // The text is read and rewritten on each click. For example, a field holding "12" with
        // mode 2 becomes "123", and an empty field with mode 4 becomes "5".
        EditText editText = this.editText;
        // Modes 0 to 8 give "1" to "9" and mode 9 gives "0". Modes 10 to 18 give "1" to "9" again,
        // for a second key set.
        switch (this.mode) {
            // For modes 0 to 8 the appended digit is mode + 1, so case 1 appends "2". The
            // isEnabled check makes a disabled field ignore key presses.
            case 1:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("2"));
                }
                break;
            // The text is not parsed and its length is not checked, so "0" followed by mode 9
            // gives "00".
            case 0:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("1"));
                }
                break;
            case 2:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("3"));
                }
                break;
            case 9:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("0"));
                }
                break;
            case 3:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("4"));
                }
                break;
            case 4:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("5"));
                }
                break;
            case 5:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("6"));
                }
                break;
            case 6:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("7"));
                }
                break;
            case 7:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("8"));
                }
                break;
            case 8:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("9"));
                }
                break;
            // In this range the digit is mode - 9, so mode 10 gives "1" and mode 18 gives "9".
            case 10:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("1"));
                }
                break;
            case 11:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("2"));
                }
                break;
            case 12:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("3"));
                }
                break;
            case 13:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("4"));
                }
                break;
            case 14:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("5"));
                }
                break;
            case 15:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("6"));
                }
                break;
            case 16:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("7"));
                }
                break;
            case 17:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("8"));
                }
                break;
            case 18:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("9"));
                }
                break;
            // Reached by mode 19 or any other unlisted value, and appends "0" just as mode 9 does.
            default:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("0"));
                }
                break;
        }
    }
}

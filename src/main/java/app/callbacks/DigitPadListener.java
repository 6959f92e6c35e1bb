package app.callbacks;

import android.view.View;
import android.widget.EditText;

import money.manager.budget.flivion.SplashActivity;

/**
 * Digit keys for one EditText; the mode picks the digit.
 */
public final class DigitPadListener implements View.OnClickListener {

    public final int mode;

    public final EditText editText;

    public DigitPadListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    // Each mode appends one digit to the field while it is enabled.
    @Override
    public final void onClick(View v) {
        EditText editText = this.editText;
        // Modes 0 to 8 give "1" to "9" and mode 9 gives "0". Modes 10 to 18 give "1" to "9" again,
        // for a second key set. Only the first set reads SplashActivity.DEFAULT_STATE.
        switch (this.mode) {
            case 1:
                int unused1 = SplashActivity.DEFAULT_STATE;
                // A disabled field ignores key presses in every mode.
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("2"));
                }
                break;
            case 0:
                int unused2 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("1"));
                }
                break;
            case 2:
                int unused3 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("3"));
                }
                break;
            case 9:
                int unused4 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("0"));
                }
                break;
            case 3:
                int unused5 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("4"));
                }
                break;
            case 4:
                int unused6 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("5"));
                }
                break;
            case 5:
                int unused7 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("6"));
                }
                break;
            case 6:
                int unused8 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("7"));
                }
                break;
            case 7:
                int unused9 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("8"));
                }
                break;
            case 8:
                int unused10 = SplashActivity.DEFAULT_STATE;
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("9"));
                }
                break;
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
            // Any other mode enters "0", so an unexpected mode still types a digit.
            default:
                if (editText.isEnabled()) {
                    editText.setText(new StringBuilder().append(editText.getText()).append("0"));
                }
                break;
        }
    }
}

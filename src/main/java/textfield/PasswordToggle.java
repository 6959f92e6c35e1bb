package textfield;

import android.widget.EditText;

/** The password-visibility end icon of a text field: the field it toggles and the icon state it refreshes. */
public abstract class PasswordToggle {
    public EditText editText;

    public abstract void refreshIconState();
}

package textfield;

import android.widget.EditText;

/** The clear-text end icon of a text field: the field it clears and the icon state it refreshes. */
public abstract class ClearTextEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}

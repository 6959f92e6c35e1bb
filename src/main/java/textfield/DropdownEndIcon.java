package textfield;

/** The drop-down end icon of a text field. */
public abstract class DropdownEndIcon {
    public abstract void onIconClick();
}

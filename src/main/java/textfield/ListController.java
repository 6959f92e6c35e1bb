package textfield;

/** The drop-down end icon of a text field. */
public abstract class ListController {
    public abstract void onIconClick();
}

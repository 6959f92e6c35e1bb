package app.callbacks;

/**
 * Mutable holder for a transaction being edited. All fields are public and filled by callers.
 */
public final class TransactionDraft {
    public String photoUrl;
    public String type;
    public String note;
    public double lat;
    public double lng;
    public String category;
    public String date;
    public double amount;
    public String account;
    public String time;
    public String tag;
    public String currency;
    public String location;
    public long dateMillis;
    public int priority;
    public int status;
    public int registerId;
    public int alarmId;
    public int iconResId;
    public int id;
    public int colorResId;
    public int repeatInterval;
    public int alarmPriority;
    public int parentId;
    public int categoryId;
    public int accountId;
    public int typeId;
    public int alarmType;
    public int repeatType;
    public int day;
    public boolean editMode;

    public TransactionDraft() {
        // The no-arg constructor presets day, alarm and repeat fields to 9999 and sets fixed
        // resource ids. The int constructor leaves them all at 0.
        this.day = 9999;
        this.alarmId = 9999;
        this.iconResId = 2131231067;
        this.colorResId = 2131231064;
        this.alarmType = 9999;
        this.repeatType = 9999;
        this.editMode = false;
    }

    // Leaves every field at its Java default
    public TransactionDraft(int i) {
    }
}

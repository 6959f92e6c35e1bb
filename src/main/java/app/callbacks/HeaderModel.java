package app.callbacks;

/**
 * One transaction row inside a day: id, type and the texts shown.
 */
public final class HeaderModel {
    public long id;
    public String type;
    public String amount;
    public String note;
    public String name;
    public String time;

    public HeaderModel(long id, String type, String amount, String note, String name, String time) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.note = note;
        this.name = name;
        this.time = time;
    }
}

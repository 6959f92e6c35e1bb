/*
 * One budget row: the item's id, name and icon position with its total, spent and percent values,
 * each stored exactly as passed and none computed here.
 */
package app.model;

public final class SubItem {
    public int id;
    public String name;
    public int iconPosition;
    public double total;
    public double spent;
    public double percent;

    public SubItem(int id, String name, int iconPosition, double total, double spent, double percent) {
        this.id = id;
        this.name = name;
        this.iconPosition = iconPosition;
        this.total = total;
        this.spent = spent;
        this.percent = percent;
    }
}

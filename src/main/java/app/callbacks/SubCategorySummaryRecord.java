/*
 * Plain holder for one sub-category's id, name, numeric total and formatted amount.
 */
package app.callbacks;

public final class SubCategorySummaryRecord {
    public int id;
    public String name;
    public double total;
    public String formattedAmount;
}

/*
 * A transaction's fields with no constructor; every string starts null and amount starts at 0.
 */
package app.model;

public final class TransactionItem {
    public String date;
    public String time;
    public String category;
    public String subCategory;
    public String account;
    public String subAccount;
    public String comment;
    public String imageUrl;
    public String type;
    public double amount;
}

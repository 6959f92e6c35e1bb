/*
 * A display row for a transaction, with every field, amount included, held as text.
 */
package app.model;

public final class TransactionRow {
    public String date;
    public String time;
    public String category;
    public String account;
    public String title;
    public String type;
    public String amount;
}

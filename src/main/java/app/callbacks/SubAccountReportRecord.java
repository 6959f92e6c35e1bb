/*
 * Plain holder for one sub-account row, with preformatted income and expense text.
 */
package app.callbacks;

public final class SubAccountReportRecord {
    public int id;
    public String name;
    public String incomeText;
    public String expenseText;
}

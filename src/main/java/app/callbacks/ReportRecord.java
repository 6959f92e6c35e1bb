package app.callbacks;

import java.util.ArrayList;

/**
 * Plain data holder. subAccounts is a raw ArrayList, so element types aren't checked.
 */
public final class ReportRecord {
    public String name;
    public String incomeText;
    public String expenseText;
    public String balanceText;
    public double totalIncome;
    public int accountId;
    public ArrayList subAccounts;
    public int icon;
}

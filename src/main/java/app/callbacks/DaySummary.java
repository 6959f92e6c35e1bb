package app.callbacks;

import java.util.ArrayList;

/**
 * One day of a transaction list: its date texts, day totals and the day's rows.
 */
public final class DaySummary {
    public String date;
    public String weekday;
    public String income;
    public String expense;
    public String total;
    public ArrayList<HeaderModel> records;

    public DaySummary(String date, String weekday, String income, String expense, ArrayList<HeaderModel> records) {
        this.date = date;
        this.weekday = weekday;
        this.income = income;
        this.expense = expense;
        this.records = records;
    }
}

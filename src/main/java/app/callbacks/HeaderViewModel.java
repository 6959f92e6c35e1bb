package app.callbacks;

/**
 * One month or year row: its code and the texts shown.
 */
public final class HeaderViewModel {
    public int period;
    public String name;
    public String income;
    public String expense;
    public String balance;

    public HeaderViewModel(int period, String name, String income, String expense, String balance) {
        this.period = period;
        this.name = name;
        this.income = income;
        this.expense = expense;
        this.balance = balance;
    }
}

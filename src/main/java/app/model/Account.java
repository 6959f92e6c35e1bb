/*
 * A plain account record with public mutable fields; each constructor fills only some of them and
 * leaves the rest at their Java defaults.
 */
package app.model;

import java.util.ArrayList;

public final class Account {
    public int id;
    public String name;
    public int iconPosition;
    public double monthlyBudget;
    public double dailyBudget;
    public int profileId;
    public ArrayList<SelectableItem> subAccounts;

    public Account() {
    }

    /**
     * Leaves dailyBudget and profileId at 0 and subAccounts null.
     */
    public Account(int id, String name, int iconPosition, double monthlyBudget) {
        this.id = id;
        this.name = name;
        this.iconPosition = iconPosition;
        this.monthlyBudget = monthlyBudget;
    }

    /**
     * Keeps the passed list itself, so later changes to that list show here; profileId stays 0.
     */
    public Account(int id, String name, int iconPosition, double monthlyBudget, double dailyBudget, ArrayList<SelectableItem> subAccounts) {
        this.id = id;
        this.name = name;
        this.iconPosition = iconPosition;
        this.monthlyBudget = monthlyBudget;
        this.dailyBudget = dailyBudget;
        this.subAccounts = subAccounts;
    }
}

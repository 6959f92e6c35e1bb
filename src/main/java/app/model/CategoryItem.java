/*
 * A category record with public mutable fields, shaped like Account but with a type string and
 * ChoiceItem sub-categories.
 */
package app.model;

import java.util.ArrayList;

public final class CategoryItem {
    public int id;
    public String name;
    public int iconPosition;
    public String type;
    public double monthlyBudget;
    public double dailyBudget;
    public int profileId;
    public ArrayList<ChoiceItem> subCategories;

    public CategoryItem() {
    }

    /**
     * Leaves type and subCategories null, and dailyBudget and profileId at 0.
     */
    public CategoryItem(int id, String name, int iconPosition, double monthlyBudget) {
        this.id = id;
        this.name = name;
        this.iconPosition = iconPosition;
        this.monthlyBudget = monthlyBudget;
    }

    /**
     * Keeps the passed list by reference; type stays null and profileId stays 0.
     */
    public CategoryItem(int id, String name, int iconPosition, double monthlyBudget, double dailyBudget, ArrayList<ChoiceItem> subCategories) {
        this.id = id;
        this.name = name;
        this.iconPosition = iconPosition;
        this.monthlyBudget = monthlyBudget;
        this.dailyBudget = dailyBudget;
        this.subCategories = subCategories;
    }
}

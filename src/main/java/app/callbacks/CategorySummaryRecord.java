package app.callbacks;

import java.util.ArrayList;

/**
 * Plain data holder. subItems is a raw ArrayList, so element types aren't checked.
 */
public final class CategorySummaryRecord {
    public int id;
    public String name;
    public String type;
    public double total;
    public int iconPosition;
    public String formattedAmount;
    public int color;
    public String percent;
    public ArrayList subItems;
}

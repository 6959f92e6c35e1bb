package app.callbacks;

import java.util.ArrayList;

/**
 * Plain data holder. entries is a raw ArrayList, so element types aren't checked.
 */
public final class ReportRecord {
    public String title;
    public String subtitle;
    public String label;
    public String footer;
    public double ratio;
    public int count;
    public ArrayList entries;
    public int total;
}

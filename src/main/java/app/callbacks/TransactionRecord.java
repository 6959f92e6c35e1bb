package app.callbacks;

import java.util.ArrayList;

/**
 * Plain data holder. items is a raw ArrayList, so element types aren't checked.
 */
public final class TransactionRecord {
    public int id;
    public String date;
    public String type;
    public double amount;
    public int repeatType;
    public String category;
    public int status;
    public String note;
    public ArrayList items;
}

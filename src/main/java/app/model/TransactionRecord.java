/*
 * Holds one transaction's values in public, mutable fields, all set by a single constructor that
 * copies each argument into the same-named field without checks or defaults.
 */
package app.model;

public final class TransactionRecord {
    public long id;
    public String type;
    public double amount;
    public String comment;
    public String imageUrl;
    public int accountId;
    public int subAccountId;
    public int categoryId;
    public int subCategoryId;
    public int dateCode;
    public int monthCode;
    public int yearCode;

    /**
     * Arguments follow the field declaration order, and eight of them are ints, so two ids passed
     * in swapped positions still compile and are stored silently.
     */
    public TransactionRecord(long id, String type, double amount, String comment, String imageUrl, int accountId, int subAccountId, int categoryId, int subCategoryId, int dateCode, int monthCode, int yearCode) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.comment = comment;
        this.imageUrl = imageUrl;
        this.accountId = accountId;
        this.subAccountId = subAccountId;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.dateCode = dateCode;
        this.monthCode = monthCode;
        this.yearCode = yearCode;
    }
}

package app.callbacks;

/**
 * Mutable holder for a transaction being edited. All fields are public and filled by callers.
 * The *Index fields, fromAccount and toAccount are list positions in the pickers' lists.
 */
public final class TransactionDraft {
    public String photoUrl;
    public String type;
    public String note;
    public double accountBudget;
    public double categoryBudget;
    public String date;
    public double amount;
    public long dateMillis;
    public boolean changed;

    public String categoryName;
    public int categoryIcon;
    public int categoryId;
    public int categoryIndex;
    public String subCategoryName;
    public int subCategoryId;

    public String accountName;
    public int accountIcon;
    public int accountId;
    public int accountIndex;
    public String subAccountName;
    public int subAccountId;

    public String fromAccountName;
    public int fromAccountIcon;
    public int transferFromAccountId;
    public int fromAccount;
    public String fromSubAccountName;
    public int transferFromAccountSubId;

    public String toAccountName;
    public int toAccountIcon;
    public int transferToAccountId;
    public int toAccount;
    public String toSubAccountName;
    public int transferToAccountSubId;

    public TransactionDraft() {
        // The no-arg constructor presets the four sub-item ids to 9999 and sets fixed resource
        // ids. The int constructor leaves them all at 0.
        this.subAccountId = 9999;
        this.subCategoryId = 9999;
        this.accountIcon = 2131231067;
        this.categoryIcon = 2131231064;
        this.transferFromAccountSubId = 9999;
        this.transferToAccountSubId = 9999;
        this.changed = false;
    }

    // Leaves every field at its Java default
    public TransactionDraft(int i) {
    }
}

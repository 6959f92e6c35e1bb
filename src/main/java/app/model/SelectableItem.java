/*
 * A sub-account entry holding its own id and name, plus the accountId given to it.
 */
package app.model;

public final class SelectableItem {
    public int accountId;
    public int id;
    public String name;

    public SelectableItem(int accountId, int id, String name) {
        this.accountId = accountId;
        this.id = id;
        this.name = name;
    }
}

/*
 * A sub-category entry: its own id and name, plus the categoryId it was built with.
 */
package app.model;

public final class ChoiceItem {
    public int categoryId;
    public int id;
    public String name;

    public ChoiceItem(int categoryId, int id, String name) {
        this.categoryId = categoryId;
        this.id = id;
        this.name = name;
    }
}

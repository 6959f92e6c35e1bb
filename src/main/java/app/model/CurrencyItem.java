/*
 * A currency's display name paired with its code.
 */
package app.model;

public final class CurrencyItem {
    public String name;
    public String code;

    public CurrencyItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}

/*
 * Holds four attribute resource ids in one public static array.
 */
package app.attrs;

/**
 * Attribute resource ids.
 */
public abstract class AttrIds
{
    public static final int[] attrIds =
    {
        2130968821,
        2130968822,
        2130968823,
        2130968824
    };
}

/*
 * Holds one shared constant array of thirteen attribute resource ids in ascending order, inside an
 * abstract class that is never instantiated directly.
 */
package styleattrs;

public abstract class AttrIds {
    public static final int[] attrIds = {
        16843071,
        16843072,
        2130968757,
        2130968758,
        2130968759,
        2130968761,
        2130968762,
        2130968763,
        2130968929,
        2130968930,
        2130968932,
        2130968933,
        2130968935
     };
}

/*
 * Holds a fixed table of twelve integer identifiers in one public static array, shared by
 * reference.
 */
package app.core;

public abstract class AttrIds {
    public static final int[] ATTRS = new int[] {
        16842948,
        16842987,
        16842993,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969439,
        2130969822,
        2130969894,
        2130969905
    };
}

package app.core;

/** NumberedItem: written from what its callers use. */
public class NumberedItem {
    public static Object SGTM_CLIENT;
    public int value;
}

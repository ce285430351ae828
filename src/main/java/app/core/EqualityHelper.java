package app.core;

/** EqualityHelper: written from what its callers use. */
public class EqualityHelper {
    public static boolean equalsSafe(Object a0, Object a1) { return false; }
}

package app.core;

/** ConsentPrecedence: written from what its callers use. */
public class ConsentPrecedence {
    public static boolean isHigherPrecedence(Object a0, Object a1) { return false; }
}

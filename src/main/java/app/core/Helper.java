package app.core;

/** Helper: written from what its callers use. */
public class Helper {
    public static Object saveToFile(Object a0) { return null; }
}

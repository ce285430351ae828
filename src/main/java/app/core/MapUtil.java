package app.core;

/** MapUtil: written from what its callers use. */
public class MapUtil {
    public static Object copyOf(Object a0) { return null; }
}

package app.core;

/** ParcelUtil: written from what its callers use. */
public class ParcelUtil {
    public static void writeBundle(Object a0, Object a1) {}
    public static Object readBundle(Object a0, Object a1) { return null; }
}

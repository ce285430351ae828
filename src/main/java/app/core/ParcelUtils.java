package app.core;

/** ParcelUtils: written from what its callers use. */
public class ParcelUtils {
    public static void writeStrongInterface(Object a0, Object a1) {}
    public static Object createParcelable(Object a0, Object a1) { return null; }
    public static void enforceNoDataAvail(Object a0) {}
}

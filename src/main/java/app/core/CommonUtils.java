package app.core;

/** CommonUtils: written from what its callers use. */
public class CommonUtils {
    public static void register(Object a0) {}
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
    public static String FAILURE_CODE;
    public static String[] ERROR_MESSAGES;
    public static Object isFingerprintAvailable;
}

package app.core;

/** CommonUtils: written from what its callers use. */
public class CommonUtils {
    public static void register(Object a0) {}
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
    public static int statusOf(Object a0) { return 0; }
    public static Object getExtra(Object a0, Object a1) { return null; }
    public static Object isNotEmpty(Object a0) { return null; }
    public static Object showMessage(Object a0, Object a1) { return null; }
    public static String FAILURE_CODE;
    public static void showFailure(Object a0, Object a1, Object a2) {}
    public static String[] ERROR_MESSAGES;
    public static Object isFingerprintAvailable;
    public static boolean isFingerprintAvailable(Object a0) { return false; }
    public static void showFingerprintUnavailable(Object a0) {}
    public static boolean isNetworkAvailable(Object a0) { return false; }
    public static void showNetworkError(Object a0) {}
}

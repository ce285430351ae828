package app.core;

/** ExceptionUtils: written from what its callers use. */
public class ExceptionUtils {
    public static boolean isAndroidSocketError(Object a0) { return false; }
}

package app.core;

/** ExceptionUtils: okio's test for the AssertionError that Android's getsockname throws on a closed socket. */
public class ExceptionUtils {
    /** True for an AssertionError with a cause whose message tells of a failed getsockname. */
    public static boolean isAndroidSocketError(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}

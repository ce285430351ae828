package app.core;

/** DependencyFutureUtils: written from what its callers use. */
public class DependencyFutureUtils {
    public static Object awaitResult(Object a0) { return null; }
    public static Object awaitResultOrThrow(Object a0) { return null; }
}

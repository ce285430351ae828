package app.core;

/** CoroutineErrors: written from what its callers use. */
public class CoroutineErrors {
    public static Object handle(Object a0, Object a1) { return null; }
}

package app.core;

/** RxPlugins: written from what its callers use. */
public class RxPlugins {
    public static Object onError(Object a0) { return null; }
}

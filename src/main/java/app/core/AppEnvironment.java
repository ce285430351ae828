package app.core;

/** AppEnvironment: written from what its callers use. */
public class AppEnvironment {
    public static boolean isInstantApp(Object a0) { return false; }
}

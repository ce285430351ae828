package app.core;

/** Feature: written from what its callers use. */
public class Feature {
    public static void ensureLoaded() {}
    public static Object INSTANCE;
}

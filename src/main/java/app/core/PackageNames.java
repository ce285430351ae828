package app.core;

/** PackageNames: written from what its callers use. */
public class PackageNames {
    public static String of(Object a0) { return null; }
}

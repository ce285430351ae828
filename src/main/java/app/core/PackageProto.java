package app.core;

/** PackageProto: written from what its callers use. */
public class PackageProto {
    public static Object DEFAULT_INSTANCE;
}

package app.core;

/** ExtensionParcel: written from what its callers use. */
public class ExtensionParcel {
    public static Object CREATOR;
}

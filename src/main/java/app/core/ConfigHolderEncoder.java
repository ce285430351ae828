package app.core;

/** ConfigHolderEncoder: written from what its callers use. */
public class ConfigHolderEncoder {
    public static Object INSTANCE;
}

package app.core;

/** ProviderHolder: written from what its callers use. */
public class ProviderHolder {
    public static Object INSTANCE;
}

package app.core;

/** NamedListEncoder: written from what its callers use. */
public class NamedListEncoder {
    public static Object INSTANCE;
}

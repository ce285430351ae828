package app.core;

/** LongKeys: written from what its callers use. */
public class LongKeys {
    public static Object instance;
}

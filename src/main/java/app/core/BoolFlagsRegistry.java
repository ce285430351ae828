package app.core;

/** BoolFlagsRegistry: written from what its callers use. */
public class BoolFlagsRegistry {
    public static Object INSTANCE;
}

package app.core;

/** BoolFlags: written from what its callers use. */
public class BoolFlags {
    public BoolFlags() {}
    public static Object enabled;
    public static Flag4 enabledFlag;
}

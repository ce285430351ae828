package app.core;

/** LongFlags: written from what its callers use. */
public class LongFlags {
    public static Object longFlag6;
}

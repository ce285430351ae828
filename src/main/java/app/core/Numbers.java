package app.core;

/** Numbers: written from what its callers use. */
public class Numbers {
    public static Object clamp;
    public static int clamp(Object a0, Object a1, Object a2) { return 0; }
}

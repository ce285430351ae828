package app.core;

/** ThemeWrapper: written from what its callers use. */
public class ThemeWrapper {
    public static Object createThemedContext(Object a0, Object a1, Object a2, Object a3) { return null; }
    public static Object build(Object a0, Object a1, Object a2) { return null; }
}

package app.core;

/** Glide's registry initialisation as GlideRegistrySupplier (out of the build) calls it; still session 1's canned stand-in (its body needs Glide's private registry setup). */
public class ThemeWrapper {
    public static Object build(Object a0, Object a1, Object a2) { return null; }
}

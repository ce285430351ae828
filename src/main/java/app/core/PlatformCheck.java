/*
 * Probes the classpath once, at class load. It records whether libcore.io.Memory exists, as on the
 * Android runtime, and whether Robolectric is present. isRealDevice needs the first and not the
 * second.
 */
package app.core;

public abstract class PlatformCheck {
    public static final Class MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class memoryClass = null;
        Class crutchClass = null;
        try {
            // Exists only in Android Runtime
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }

        MEMORY_CLASS = memoryClass;

        try {
            // Present only when running under Robolectric
            crutchClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
        }

        ROBOLECTRIC_PRESENT = crutchClass != null;
    }

    public static boolean isRealDevice() {
        return MEMORY_CLASS != null && !ROBOLECTRIC_PRESENT;
    }
}

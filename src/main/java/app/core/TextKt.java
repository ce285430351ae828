package app.core;

/** Argument checks of the reflective type classes. */
public abstract class TextKt {
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}

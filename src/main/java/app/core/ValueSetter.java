package app.core;

/** ValueSetter: written from what its callers use. */
public interface ValueSetter {
    default void set(Object a0, Object a1) {}
}

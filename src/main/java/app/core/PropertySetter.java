package app.core;

/** PropertySetter: written from what its callers use. */
public interface PropertySetter {
    default void set(Object a0, Object a1) {}
}

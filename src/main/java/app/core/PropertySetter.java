package app.core;

/** PropertySetter: written from what its callers use. */
public interface PropertySetter {
    void set(Object a0, Object a1);
}

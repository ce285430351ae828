package app.core;

/** ValueSetter: written from what its callers use. */
public interface ValueSetter {
    void set(Object a0, Object a1);
}

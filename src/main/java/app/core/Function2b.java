package app.core;

/** Function2b: written from what its callers use. */
public interface Function2b {
    void set(Object a0, Object a1);
}

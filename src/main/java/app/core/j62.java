package app.core;

/** j62: written from what its callers use. */
public interface j62 {
    default void OooO00o(Object a0, Object a1) {}
    default void invoke(Object a0, Object a1) {}
}

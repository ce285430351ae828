package app.core;

/** j62: written from what its callers use. Its implementors write the call under one of two names; each name runs the other, so a call under either reaches the implementor's own method. */
public interface j62 {
    default void OooO00o(Object a0, Object a1) { invoke(a0, a1); }
    default void invoke(Object a0, Object a1) { OooO00o(a0, a1); }
}

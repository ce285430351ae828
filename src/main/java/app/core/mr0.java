package app.core;

/** mr0: written from what its callers use. */
public class mr0 {
    public static Object OooO0O0(Object a0) { return null; }
}

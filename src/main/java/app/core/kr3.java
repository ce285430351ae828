package app.core;

/** kr3: written from what its callers use. */
public class kr3 {
    public static boolean OooO0oo() { return false; }
}

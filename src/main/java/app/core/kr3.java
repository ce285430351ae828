package app.core;

/** kr3: written from what its callers use. */
public class kr3 {
    public static int OooO0oo() { return 0; }
}

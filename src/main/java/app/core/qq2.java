package app.core;

/** qq2: written from what its callers use. */
public class qq2 {
    public qq2(Object a0, Object a1) {}
    protected qq2() {}
    public static Object OoooOoo;
}

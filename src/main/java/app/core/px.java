package app.core;

/** px: written from what its callers use. */
public class px {
    public static Object int;
    public int o000oOoO;
    public boolean OoooOOO;
}

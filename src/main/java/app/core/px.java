package app.core;

/** px: written from what its callers use. */
public class px {
    public int o000oOoO;
    public Object OoooOOO;
}

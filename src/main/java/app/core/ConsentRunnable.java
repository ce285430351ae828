package app.core;

/** ConsentRunnable: written from what its callers use. */
public class ConsentRunnable {
    public ConsentRunnable(Object a0, Object a1, Object a2) {}
    protected ConsentRunnable() {}
}

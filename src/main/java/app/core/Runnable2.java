package app.core;

/** Runnable2: written from what its callers use. */
public class Runnable2 {
    public Runnable2(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {}
    public Runnable2(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    public Runnable2(Object a0, Object a1, Object a2, Object a3) {}
    protected Runnable2() {}
}

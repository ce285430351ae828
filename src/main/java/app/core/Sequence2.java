package app.core;

/** Sequence2: written from what its callers use. */
public class Sequence2 {
    public Sequence2(Object a0) {}
    protected Sequence2() {}
    public Object text;
}

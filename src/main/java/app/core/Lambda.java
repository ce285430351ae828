package app.core;

/** Lambda: written from what its callers use. */
public class Lambda {
    public Lambda(int a0) {}
    protected Lambda() {}
    public Object invoke(Object a0, Object a1) { return null; }
    public Object Unit;
    public Object ArraysKt;
}

package app.core;

/** StateHolder2: written from what its callers use. */
public class StateHolder2 {
    public StateHolder2(Object a0, Object a1, Object a2) {}
    public StateHolder2(Object a0) {}
    protected StateHolder2() {}
    public Object primary;
    public Object secondary;
}

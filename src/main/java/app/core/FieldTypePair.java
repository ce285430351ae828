package app.core;

/** FieldTypePair: written from what its callers use. */
public class FieldTypePair {
    public FieldTypePair(Object a0, Object a1) {}
    public FieldTypePair(Object a0) {}
    protected FieldTypePair() {}
    public void fail(Throwable a0) {}
    public Object argument;
    public Object markDone() { return null; }
    public Object target;
    public Object keyType;
    public Object valueType;
}

package app.core;

/** FieldRef: written from what its callers use. */
public class FieldRef {
    public FieldRef(Object a0, Object a1, Object a2) {}
    public FieldRef(Object a0, Object a1) {}
    protected FieldRef() {}
}

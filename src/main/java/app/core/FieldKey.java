package app.core;

/** FieldKey: written from what its callers use. */
public class FieldKey {
    public FieldKey(Object a0, Object a1) {}
    protected FieldKey() {}
}

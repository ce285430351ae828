package app.core;

/** FieldSpec: written from what its callers use. */
public class FieldSpec {
    public FieldSpec(Object a0, Object a1) {}
    protected FieldSpec() {}
}

package app.core;

/** FieldTag: written from what its callers use. */
public class FieldTag {
    public FieldTag(Object a0) {}
    protected FieldTag() {}
}

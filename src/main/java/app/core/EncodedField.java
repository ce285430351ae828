package app.core;

/** EncodedField: written from what its callers use. */
public class EncodedField {
    public EncodedField(Object a0, Object a1) {}
    protected EncodedField() {}
}

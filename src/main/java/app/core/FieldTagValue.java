package app.core;

/** FieldTagValue: written from what its callers use. */
public class FieldTagValue {
    public FieldTagValue(Object a0) {}
    protected FieldTagValue() {}
}

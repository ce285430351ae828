package app.core;

/** TagValue: written from what its callers use. */
public class TagValue {
    public TagValue(Object a0) {}
    protected TagValue() {}
}

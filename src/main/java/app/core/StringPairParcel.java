package app.core;

/** StringPairParcel: written from what its callers use. */
public class StringPairParcel {
    public StringPairParcel() {}
    public Object firstValue;
    public Object secondValue;
}

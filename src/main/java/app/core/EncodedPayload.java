package app.core;

/** EncodedPayload: written from what its callers use. */
public class EncodedPayload {
    public EncodedPayload(Object a0, Object a1, Object a2) {}
    protected EncodedPayload() {}
}

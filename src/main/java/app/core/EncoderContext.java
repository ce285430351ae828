package app.core;

/** EncoderContext: written from what its callers use. */
public class EncoderContext {
    public int add(FieldDescriptor a0, Object a1) { return 0; }
}

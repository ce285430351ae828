package app.core;

/** BytesWrapper: written from what its callers use. */
public class BytesWrapper implements BinderInterface {
    public BytesWrapper(Object a0) {}
    protected BytesWrapper() {}
    public static Object unwrap(Object a0) { return null; }
}

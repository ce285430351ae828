package app.core;

/** CallbackDescriptor: written from what its callers use. */
public class CallbackDescriptor {
    public CallbackDescriptor(Object a0) {}
    protected CallbackDescriptor() {}
}

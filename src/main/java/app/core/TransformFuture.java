package app.core;

/** TransformFuture: written from what its callers use. */
public class TransformFuture extends CallbackFuture {
    public void cancel(boolean a0) {}
    public Object resultFuture;
}

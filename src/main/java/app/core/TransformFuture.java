package app.core;

/** TransformFuture: written from what its callers use. */
public class TransformFuture {
    public void cancel(boolean a0) {}
    public Object resultFuture;
}

package app.core;

/** CameraOpenException: written from what its callers use. */
public class CameraOpenException extends RuntimeException {
    public CameraOpenException(Object a0, Object a1) {}
    protected CameraOpenException() {}
}

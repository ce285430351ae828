package app.core;

/** The device has no camera for the lens position the screen asked for. */
public final class UnavailableCameraException extends ChainedRuntimeException {
    public UnavailableCameraException(RuntimeException cause, String message) {
        super(cause, message);
    }
}

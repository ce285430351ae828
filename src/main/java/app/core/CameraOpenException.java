package app.core;

/** The failure a messenger IPC client hands its pending requests when its connection to the service drops. */
public class CameraOpenException extends RuntimeException {
    public CameraOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}

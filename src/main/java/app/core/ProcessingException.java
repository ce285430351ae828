package app.core;

public final class ProcessingException extends Exception {
    public final SurfaceHandle reason;

    /**
     * The SurfaceHandle is kept next to the message as reason.
     */
    public ProcessingException(SurfaceHandle surfaceHandle, String str) {
        super(str);
        this.reason = surfaceHandle;
    }
}

package app.core;

import androidx.camera.core.impl.DeferrableSurface;

public final class ProcessingException extends Exception {
    public final DeferrableSurface reason;

    /**
     * The DeferrableSurface is kept next to the message as reason.
     */
    public ProcessingException(DeferrableSurface surfaceHandle, String str) {
        super(str);
        this.reason = surfaceHandle;
    }
}

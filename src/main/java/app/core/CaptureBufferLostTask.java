/*
 * Packs the arguments of a camera2 buffer-lost callback so the call can run later, for example on
 * an executor. When run, it passes them unchanged to the held callback.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CaptureBufferLostTask implements Runnable {

    public final CallbackHolder callbackHolder;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long frameNumber;

    public CaptureBufferLostTask(
            CallbackHolder callbackHolder,
            CameraCaptureSession session,
            CaptureRequest request,
            Surface surface,
            long frameNumber
    ) {
        this.callbackHolder = callbackHolder;
        this.session = session;
        this.request = request;
        this.surface = surface;
        this.frameNumber = frameNumber;
    }

    /**
     * The holder's callback must be a CameraCaptureSession.CaptureCallback, or run throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) callbackHolder.callback).onCaptureBufferLost(session, request, surface, frameNumber);
    }

}

/*
 * Stores the arguments of a capture-sequence-completed event so that the callback can be delivered
 * later, whenever something calls run.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCompletedRunnable implements Runnable {
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long lastFrameNumber;
    public final CallbackHolder callbackHolder;

    public CaptureSequenceCompletedRunnable(CallbackHolder callbackHolder, CameraCaptureSession session, int sequenceId, long j) {
        this.callbackHolder = callbackHolder;
        this.session = session;
        this.sequenceId = sequenceId;
        this.lastFrameNumber = j;
    }

    /**
     * Casts the holder's callback to CameraCaptureSession.CaptureCallback, so a callback of any
     * other type throws ClassCastException when run is called.
     */
    @Override
    public final void run() {
        ((CameraCaptureSession.CaptureCallback) this.callbackHolder.callback).onCaptureSequenceCompleted(this.session, this.sequenceId, this.lastFrameNumber);
    }
}

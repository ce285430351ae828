package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * Camera2's own options in a camera config: the capture template, the session's capture
 * callback, and one option per capture request key.
 */
public final class CameraOptionConverter {
    public static final CaptureRequestOption SEQUENCE_ID = new CaptureRequestOption("camera2.captureRequest.templateType", Integer.class, null);
    public static final CaptureRequestOption CALLBACK = new CaptureRequestOption("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class, null);

    private CameraOptionConverter() {
    }

    /** The option that carries the value of this capture request key. */
    public static CaptureRequestOption fromCaptureKey(CaptureRequest.Key key) {
        return new CaptureRequestOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }
}

/*
 * Read-only access to one camera capture's state values and timestamp; getCaptureResult returns
 * null unless an implementation overrides it.
 */
package app.core;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData;

public interface CaptureMetadata {

    CaptureTags getExposureState();

    AutoFocusState getFlashState();

    CameraCaptureMetaData.AfState getAfState();

    CameraFocusState getAwbState();

    long getTimestamp();

    default CaptureResult getCaptureResult() {
        return null;
    }
}

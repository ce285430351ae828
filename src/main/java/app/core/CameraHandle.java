package app.core;

import android.hardware.Camera;

/**
 * A camera opened for the QR scanner's preview (CameraOpener.open): the platform camera that
 * CameraManager2 previews, focuses and releases.
 */
public final class CameraHandle {
    public final Camera camera;

    public CameraHandle(Camera camera) {
        this.camera = camera;
    }
}

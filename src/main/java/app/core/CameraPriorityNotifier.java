package app.core;

import android.hardware.camera2.CameraManager;

/**
 * Hands the system's camera access priority changes on to its callback.
 */
public final class CameraPriorityNotifier {
    public final CameraManager.AvailabilityCallback callback;

    public CameraPriorityNotifier(CameraManager.AvailabilityCallback callback) {
        this.callback = callback;
    }
}

package app.core;

import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

/**
 * Hands the camera manager's availability events on to a callback on the callback's executor,
 * until it is disabled.
 */
public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final Executor executor;
    public final CameraManager.AvailabilityCallback callback;
    public final Object lock = new Object();
    public boolean disabled;

    public CameraAvailabilityListener(Executor executor, CameraManager.AvailabilityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        synchronized (lock) {
            if (!disabled) {
                executor.execute(new CameraCallbackTask2(this, cameraId, 0));
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        synchronized (lock) {
            if (!disabled) {
                executor.execute(new CameraCallbackTask2(this, cameraId, 1));
            }
        }
    }
}

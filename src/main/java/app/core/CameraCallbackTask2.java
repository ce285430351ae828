/*
 * Runnable that reports one camera availability change when run, passing the stored camera id to
 * the listener's callback, so the call can be deferred to whoever runs the task.
 */
package app.core;

public final class CameraCallbackTask2 implements Runnable {
    public final int kind;
    public final CameraAvailabilityListener listener;
    public final String cameraId;

    public CameraCallbackTask2(final CameraAvailabilityListener listener, final String cameraId, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        // Kind 0 reports the camera as available; every other value, not only 1, reports it
        // unavailable.
        switch (this.kind) {
            case 0: {
                this.listener.callback.onCameraAvailable(this.cameraId);
                break;
            }
            default: {
                this.listener.callback.onCameraUnavailable(this.cameraId);
                break;
            }
        }
    }
}

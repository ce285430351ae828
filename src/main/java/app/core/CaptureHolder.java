/*
 * Holds three collaborators fixed at construction, plus a camera state field that callers can
 * change afterwards.
 */
package app.core;

import androidx.camera.core.impl.CameraInternal;

public final class CaptureHolder {
    public final SerialExecutor2 config;
    public final Mapper2 callbackSource;
    public final CameraAvailabilityCallback executor;
    /**
     * Starts null, meaning no state has been stored yet; it is the only field that can change
     * after construction.
     */
    public CameraInternal.State pending = null;

    public CaptureHolder(SerialExecutor2 serialExecutor2, Mapper2 mapper2, CameraAvailabilityCallback cameraAvailabilityCallback) {
        this.config = serialExecutor2;
        this.callbackSource = mapper2;
        this.executor = cameraAvailabilityCallback;
    }
}

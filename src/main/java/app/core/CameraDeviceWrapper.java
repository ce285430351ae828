package app.core;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

/**
 * CameraX's camera-device compat wrapper (kind 11 of MultiRoleWrapper, moved here unchanged with
 * its constructor): from API 28 the device is wrapped on its own, below that calls go through a
 * dispatcher built on the handler. Nothing in the tree constructs it (MultiRoleWrapper's
 * (CameraDevice, Handler) constructor had no caller); the served
 * androidx.camera.camera2.internal.compat.CameraDeviceCompat.toCameraDeviceCompat(device, handler)
 * does this work, and the copy's CameraDeviceBase/CameraDeviceApi28 are not in the tree, so this
 * class stays out of the build. Moving it took TaskDispatcher2 off the start path.
 */
public final class CameraDeviceWrapper {
    public Object wrapped;

    /**
     * On API 28 and up, the device must be non-null and the handler is not used. Below 28, calls
     * go through a dispatcher built on the handler.
     */
    public CameraDeviceWrapper(CameraDevice iCameraDevice, Handler handler) {
        super();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.wrapped = new CameraDeviceApi28(Objects.requireNonNull(iCameraDevice), null);
        } else {
            this.wrapped = new CameraDeviceBase(iCameraDevice, new TaskDispatcher2(11, handler));
        }
    }
}

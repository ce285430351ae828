/*
 * Creates the camera-side controller. It builds an orientation listener for the given activity and
 * keeps the host device. It then attaches a callback bound to this controller. The preview state
 * starts as portrait combined with the host's current display orientation.
 */
package app.core;

import com.jalretix.cam.CameraActivity;

public final class CameraController {

    public final CameraHost device;

    public OrientationState previewState;

    public final DeviceOrientationListener cameraView;

    public CameraCallback listener;

    public CameraController(CameraActivity cameraActivity, CameraHost cameraHost) {
        // A null host fails here, before the listener or callback is built.
        Preconditions2.checkParameterIsNotNull(cameraHost, "device");
        this.cameraView = new DeviceOrientationListener(cameraActivity);
        this.device = cameraHost;
        // Kind 7 selects this callback's behaviour, and it holds a reference back to this
        // controller.
        CameraCallback cameraCallback = new CameraCallback(7, this);
        Orientation orientation = Orientation.PORTRAIT;
        ImageOrientation displayOrientation = cameraHost.getDisplayOrientation();
        this.previewState = new OrientationState(orientation, displayOrientation);
        this.cameraView.listener = cameraCallback;
    }
}

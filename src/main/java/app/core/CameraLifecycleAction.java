/*
 * Starts or stops a camera preview for its CameraSetup, with mode choosing which. Mode 0 refuses
 * to start once the host's device future has completed. Otherwise it starts the preview, installs
 * a listener on the orientation controller and enables its view, and it hands a
 * ChainedRuntimeException to the main-thread error callback. Any other mode tears down in order:
 * it disables the view, stops the preview, releases the surface and then the camera, and replaces
 * the host's device future. Both paths return the Unit singleton.
 */
package app.core;

import android.hardware.Camera;
import android.view.Surface;

import kotlin.reflect.KProperty;

public final class CameraLifecycleAction extends LambdaFunction implements ValueProvider3 {
    public final int mode;
    public final CameraSetup owner;

    public CameraLifecycleAction(CameraSetup cameraSetup, int i) {
        super(0);
        this.mode = i;
        this.owner = cameraSetup;
    }

    @Override
    public final Object getValue5() {
        switch (mode) {
            case 0:
                CameraSetup cameraSetup = owner;
                CameraSetup cameraSetup2 = owner;
                KProperty property2 = CameraSetup.properties[0];
                CameraController cameraController = (CameraController) cameraSetup2.orientation.getValue();
                CameraHost cameraHost = cameraSetup.host;
                Preconditions2.checkNotNull(cameraHost, "receiver$0");
                Preconditions2.checkNotNull(cameraController, "orientationSensor");
                CameraCallback errorCallback = cameraSetup.errorCallback;
                Preconditions2.checkNotNull(errorCallback, "mainThreadErrorCallback");
                // This completed-future check is the only guard against a second start, and the
                // stop branch resets it by replacing deviceFuture.
                if (cameraHost.deviceFuture.isCompleted()) {
                    throw new IllegalStateException("Camera has already started!");
                }
                try {
                    CameraPreviewStarter.startPreview(cameraHost, cameraController);
                    // The listener is set only after startPreview returns, so a start that throws
                    // leaves the controller's previous listener in place.
                    cameraController.listener = new CameraCallback(12, cameraHost);
                    cameraController.cameraView.enable();
                } catch (ChainedRuntimeException e) {
                    // Start failures are reported through the callback rather than thrown, so the
                    // action still returns normally.
                    errorCallback.invoke(e);
                }
                return UnitSingleton.INSTANCE;
            default:
                CameraHost cameraHost2 = owner.host;
                CameraSetup cameraSetup3 = owner;
                KProperty propertyRef = CameraSetup.properties[0];
                CameraController cameraController2 = (CameraController) cameraSetup3.orientation.getValue();
                Preconditions2.checkNotNull(cameraHost2, "receiver$0");
                Preconditions2.checkNotNull(cameraController2, "orientationSensor");
                // The view is disabled before the device is touched, so it stops driving the
                // camera before the preview stops and the camera is released.
                cameraController2.cameraView.disable();
                CameraDevice cameraDevice = cameraHost2.awaitSelectedDevice();
                Preconditions2.checkNotNull(cameraDevice, "cameraDevice");
                CameraLogger.recordMethod();
                Camera camera = cameraDevice.camera;
                if (camera == null) {
                    // A camera or surface field that was never set is reported through
                    // throwUninitialized, naming the field.
                    Preconditions2.throwUninitialized("camera");
                    throw null;
                }
                camera.stopPreview();
                CameraLogger.recordMethod();
                Surface surface = cameraDevice.surface;
                if (surface == null) {
                    Preconditions2.throwUninitialized("surface");
                    throw null;
                }
                // The surface is released before the camera, after the preview has stopped.
                surface.release();
                Camera camera2 = cameraDevice.camera;
                if (camera2 == null) {
                    Preconditions2.throwUninitialized("camera");
                    throw null;
                }
                camera2.release();
                // The new future is what the mode-0 isCompleted check sees on the next start.
                cameraHost2.deviceFuture = DefaultPvFactory.create();
                return UnitSingleton.INSTANCE;
        }
    }
}

package app.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import java.io.IOException;

/**
 * One camera of the device (legacy camera API): its characteristics (id, lens position, sensor
 * orientation, mirrored), and once opened the native camera, its capabilities, the surface the
 * preview is drawn on and the orientation of the preview on the screen.
 */
public final class CameraDevice {
    public final CameraLogger logger;
    public final Characteristics characteristics;
    public final CompletableDeferred capabilitiesFuture = CompletableDeferredKt.CompletableDeferred(null);
    public Camera camera;
    public Surface surface;
    public ValueHolder2 parametersProvider;
    public ImageOrientation previewOrientation;
    /** The turn a picture taken now needs to stand upright (from the sensor and the device). */
    public ImageOrientation imageOrientation;

    public CameraDevice(CameraLogger logger, Characteristics characteristics) {
        this.logger = logger;
        this.characteristics = characteristics;
    }

    /**
     * Turns the preview to the screen's orientation (state.screenOrientation, in degrees) and keeps
     * the resulting preview orientation; a mirrored (front) lens turns the other way. The picture's
     * turn follows the device's orientation (state.deviceOrientation) the same way.
     */
    public void updateConfiguration(OrientationState state) {
        CameraLogger.recordMethod();
        int screen = state.screenOrientation.type;
        int sensor = characteristics.cameraOrientation.type;
        int degrees = characteristics.isMirrored
                ? (360 - (sensor + screen) % 360) % 360
                : (sensor - screen + 360) % 360;
        Camera opened = requireCamera();
        opened.setDisplayOrientation(degrees);
        previewOrientation = OrientationUtil.degreesToOrientation(degrees);
        int device = state.deviceOrientation.type;
        imageOrientation = OrientationUtil.degreesToOrientation(characteristics.isMirrored
                ? (sensor - device + 360) % 360
                : (sensor + device) % 360);
    }

    /** The orientation sensor's report while the camera runs. */
    public void onOrientationChanged(OrientationState state) {
        updateConfiguration(state);
    }

    /** Draws the preview on the view's texture, or on its surface holder. */
    public void setDisplaySurface(PreviewSurface preview) throws IOException {
        CameraLogger.recordMethod();
        Camera opened = requireCamera();
        SurfaceTexture texture = preview.texture;
        if (texture != null) {
            opened.setPreviewTexture(texture);
            surface = new Surface(texture);
        } else {
            opened.setPreviewDisplay(preview.holder);
            surface = preview.holder.getSurface();
        }
    }

    public void startPreview() {
        CameraLogger.recordMethod();
        requireCamera().startPreview();
    }

    private Camera requireCamera() {
        if (camera == null) {
            Preconditions2.throwUninitialized("camera");
            throw null;
        }
        return camera;
    }
}

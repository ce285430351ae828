package app.core;

import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import kotlinx.coroutines.CompletableDeferred;

import java.util.ArrayList;

/**
 * The device side of a CameraSetup: the device's cameras (one CameraDevice per native camera id),
 * the screen's lens selector, preview view, scale type and setting selectors, and the camera
 * thread. deviceFuture holds the camera picked at start; it is completed once a start has picked
 * one and is replaced by a fresh one when the camera stops.
 */
public final class CameraHost {
    public final CameraLogger logger;
    public final ActionCallback display;
    public final ScaleMode2 scaleType;
    public final CameraPreview previewView;
    public final CameraExecutor executor;
    public final PipelineConfig configuration;
    public final Transform2 lensPositionSelector;
    public final ArrayList availableCameras = new ArrayList();
    public CompletableDeferred deviceFuture = DefaultPvFactory.create();

    public CameraHost(CameraLogger logger, ActionCallback display, ScaleMode2 scaleType, CameraPreview previewView,
                      CameraExecutor executor, PipelineConfig configuration, Transform2 lensPositionSelector) {
        this.logger = logger;
        this.display = display;
        this.scaleType = scaleType;
        this.previewView = previewView;
        this.executor = executor;
        this.configuration = configuration;
        this.lensPositionSelector = lensPositionSelector;
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            availableCameras.add(new CameraDevice(logger, CameraInfoFactory.buildCameraInfo(id)));
        }
    }

    /** The camera picked at start; throws the start's failure when none could be picked. */
    public CameraDevice awaitSelectedDevice() {
        return (CameraDevice) deviceFuture.getCompleted();
    }

    /** The screen's orientation from the display's rotation. */
    public ImageOrientation getDisplayOrientation() {
        int rotation = ((Display) display.value).getRotation();
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        return OrientationUtil.degreesToOrientation(degrees);
    }

    /** Orientation changes while the camera runs go to the camera picked at start. */
    public CameraDevice getOrientationListener() {
        return awaitSelectedDevice();
    }
}

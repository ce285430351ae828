package app.core;

import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.ArrayList;

/**
 * Opens the camera for the QR scanners (open), and keeps the state of an opened camera device:
 * its state number, whether it is opening or closing, the last error and the actions waiting for
 * it to be configured.
 */
public class CameraOpener {

    /** Told when opening the camera ended in an error. */
    public interface ErrorHandler {
        void handleError();
    }

    public int state;
    public boolean opening;
    public boolean closing;
    public int errorCode;
    public ErrorHandler errorHandler;
    public final ArrayList pendingActions = new ArrayList();
    public CameraDevice device;

    /** The camera with the given id, or null when it cannot be opened. */
    public static CameraHandle open(int cameraId) {
        try {
            return new CameraHandle(Camera.open(cameraId));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String describeError(int errorCode) {
        switch (errorCode) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                return "ERROR_CAMERA_IN_USE";
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                return "ERROR_CAMERA_DISABLED";
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                return "ERROR_CAMERA_DEVICE";
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                return "ERROR_CAMERA_SERVICE";
            default:
                return "UNKNOWN ERROR";
        }
    }

    public void log(String message) {
        Log.d("CameraOpener", message);
    }

    /** Runs the actions that waited for the camera to be configured. */
    public void onConfigured() {
        for (Object action : new ArrayList(pendingActions)) {
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            }
        }
        pendingActions.clear();
    }

    public void closeCamera(boolean abortCaptures) {
        if (device != null) {
            device.close();
        }
    }

    public void releaseCamera() {
        closeCamera(false);
        device = null;
    }
}

/*
 * Builds Characteristics for a legacy Camera id from its reported facing and sensor orientation.
 * It also declares abstract running, flash and torch controls that subclasses supply.
 */
package app.core;

import android.hardware.Camera;

public abstract class CameraInfoFactory {
    public static final Characteristics buildCameraInfo(int cameraId) {
        LensPosition lensPosition;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int facing = cameraInfo.facing;
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            lensPosition = LensPosition.BACK;
        } else if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            lensPosition = LensPosition.FRONT;
        } else if (facing == 2) {
            lensPosition = LensPosition.EXTERNAL;
        } else {
            // An unknown facing value is rejected rather than given a default, and the message
            // names that value.
            throw new IllegalArgumentException(
                    SessionFactory.concat("Lens position ", facing, " is not supported."));
        }

        // The last argument is true only for FRONT. The orientation in degrees is converted
        // through OrientationUtil.
        return new Characteristics(cameraId, lensPosition,
                OrientationUtil.degreesToOrientation(cameraInfo.orientation),
                lensPosition.equals(LensPosition.FRONT));
    }

    public abstract boolean isRunning();

    public abstract void setFlashEnabled(boolean b);

    public abstract void setTorchEnabled(boolean b);
}

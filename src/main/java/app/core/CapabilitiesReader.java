package app.core;

import android.hardware.Camera;

/**
 * Reads what an opened camera supports. On the legacy camera API the camera reports its
 * capabilities (supported focus modes, sizes, ...) through its parameters, so that report is the
 * capabilities value.
 */
public abstract class CapabilitiesReader {
    public static Camera.Parameters fromCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Preconditions2.checkNotNull(parameters, "parameters");
        return parameters;
    }
}

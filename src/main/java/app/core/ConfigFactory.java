package app.core;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import android.content.Context;

import java.util.LinkedHashSet;

public final class ConfigFactory {
    public static Camera2DeviceSurfaceManager create(Context context, Object object, LinkedHashSet linkedHashSet) throws InitializationException {
        try {
            Camera2DeviceSurfaceManager buttonBinding = new Camera2DeviceSurfaceManager(context, object, linkedHashSet);
            return buttonBinding;
        }
        catch (CameraUnavailableException parseFailure) {
            // The camera exception is kept as the cause, so callers have only one checked type to
            // handle.
            throw new InitializationException(parseFailure);
        }
    }
}

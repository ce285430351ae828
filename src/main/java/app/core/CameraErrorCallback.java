package app.core;

import android.util.Log;

/**
 * Hears the camera's failures (opening, configuring or starting it); the camera set-up delivers
 * them on the main thread through CameraCallback kind 6, which calls it as a Transform2.
 */
public interface CameraErrorCallback extends Transform2 {

    /** The builder's default: the failure is written to logcat as an error. */
    CameraErrorCallback LOGCAT = error -> Log.e(CameraLogger.TAG, "Camera error", error);

    void onError(ChainedRuntimeException error);

    @Override
    default Object invoke(Object value) {
        onError((ChainedRuntimeException) value);
        return UnitSingleton.INSTANCE;
    }
}

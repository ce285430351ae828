package app.core;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** IoExecutor: written from what its callers use. */
public class IoExecutor {
    /** Runs tasks on the main thread, through the main looper's handler. */
    public static Executor getMainHandlerExecutor() { return CameraXExecutors.mainThreadExecutor(); }
    public static Object getInstance() { return null; }
}

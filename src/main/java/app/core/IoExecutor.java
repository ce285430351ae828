package app.core;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

/** The executors the camera and task code hand work to: the main thread's. */
public class IoExecutor {
    /** Runs tasks on the main thread, through the main looper's handler. */
    public static Executor getMainHandlerExecutor() { return CameraXExecutors.mainThreadExecutor(); }
}

/*
 * Holds process-wide executors: three separate single-thread executors, each running its own tasks
 * one at a time in submission order, plus a handler that posts work to the main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppExecutors {
    public static final ExecutorService workExecutor = Executors.newSingleThreadExecutor();
    public static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
}

/*
 * Executor that posts every runnable to a Handler bound to the main looper, so tasks run later on
 * the UI thread in the order they were posted. variant is stored but never read by execute.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Always uses the main thread handler. */
public final class MainThreadExecutor3 implements Executor {

    public final int variant;
    public final Handler mainHandler;

    public MainThreadExecutor3(int variant) {
        this.variant = variant;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

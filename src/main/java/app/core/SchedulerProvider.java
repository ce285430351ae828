package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler of the main thread: its workers post their tasks to the main looper.
 */
public final class SchedulerProvider {
    public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private SchedulerProvider() {
    }
}

package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainThreadPoster {
    public static final MainThreadPoster INSTANCE = new MainThreadPoster();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}

/*
 * Holds one shared HandlerExecutor whose Handler posts work to the main thread's Looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutor {
    public static final HandlerExecutor MAIN_EXECUTOR = new HandlerExecutor(new Handler(Looper.getMainLooper()), 0);
}

/*
 * Checks for the main thread and runs code on it, by calling inline or posting through a Handler.
 * Subclasses supply the abstract operations on BaseErrorHandler's listener, value and wait nodes;
 * each swap reports success as a boolean.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadUtil {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        Preconditions3.checkState("Not in application's main thread", isMainThread());
    }

    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            // Handler.post returns false when the main looper is quitting, and checkState then
            // reports the failure. Otherwise the runnable runs later, not before this method
            // returns.
            Preconditions3.checkState("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(runnable));
        }
    }

    public abstract boolean swapListeners(BaseErrorHandler baseErrorHandler, ListenerNode expected, ListenerNode update);

    public abstract boolean swapValue(BaseErrorHandler baseErrorHandler, Object obj, Object obj2);

    public abstract boolean swapWaiters(BaseErrorHandler baseErrorHandler, WaitNode waitNode, WaitNode waitNode2);

    public abstract void linkNext(WaitNode waitNode, WaitNode waitNode2);

    public abstract void assignThread(WaitNode waitNode, Thread thread);
}

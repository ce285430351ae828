package app.core;

import android.app.Application;

/**
 * Removes lifecycle callbacks from the application once the relaunch they watched has been
 * dispatched.
 */
public final class UnregisterCallbacksRunnable implements Runnable {
    public final Application application;
    public final int kind;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public UnregisterCallbacksRunnable(Application application, int kind, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}

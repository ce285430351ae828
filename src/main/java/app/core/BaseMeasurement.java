package app.core;

import android.os.Looper;

/**
 * A measurement component. It belongs to the measurement host (services), is initialized once by the host's
 * start-up (initialized), and its stored values are read only after that and off the main thread.
 */
public abstract class BaseMeasurement {
    public final Object services;
    public boolean initialized;

    public BaseMeasurement(AppMeasurementHost host) {
        this.services = host;
    }

    /** True where the component sets itself up when the host starts. */
    public abstract boolean isEnabled();

    public final void checkReady() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

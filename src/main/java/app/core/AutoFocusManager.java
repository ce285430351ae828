/*
 * Keeps a camera refocusing while its focus mode is auto or macro. The constructor reads the mode
 * and starts the first focus. Each onAutoFocus callback clears the focusing flag and queues a
 * DownloadTask on the shared thread pool. startFocus begins the next camera autofocus and clears
 * the pending task. stop sets the stopped flag, which blocks further cycles, cancels any pending
 * task and the camera's own autofocus. All shared state is read and written while holding this
 * object's monitor.
 */
package app.core;

import android.hardware.Camera;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public final class AutoFocusManager implements Camera.AutoFocusCallback {
    /**
     * Focus modes for which autofocus cycles run; any other mode leaves the manager idle.
     */
    public static final ArrayList FOCUS_MODES_WITH_AUTO;
    public DownloadTask autoFocusTask;
    public final Camera camera;
    public boolean focusing;
    public final boolean useAutoFocus;
    public boolean stopped = false;
    public long autoFocusIntervalMs = 5000;

    static {
        ArrayList arrayList = new ArrayList(2);
        FOCUS_MODES_WITH_AUTO = arrayList;
        arrayList.add("auto");
        arrayList.add("macro");
    }

    public AutoFocusManager(Camera aCamera) {
        this.camera = aCamera;
        String focusMode = aCamera.getParameters().getFocusMode();
        this.useAutoFocus = FOCUS_MODES_WITH_AUTO.contains(focusMode);
        startFocus();
    }

    public final synchronized void scheduleAutoFocus() {
        // At most one task is pending. Nothing is scheduled after stop, and a rejected execution
        // leaves the field null so a later call can try again.
        if (!this.stopped && this.autoFocusTask == null) {
            DownloadTask asyncAutoFocusTask = new DownloadTask(0, this);
            try {
                asyncAutoFocusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                this.autoFocusTask = asyncAutoFocusTask;
            } catch (RejectedExecutionException unused) {
            }
        }
    }

    public final synchronized void startFocus() {
        if (this.useAutoFocus) {
            // Clears the pending task so the next callback can schedule another.
            this.autoFocusTask = null;
            if (!this.stopped && !this.focusing) {
                try {
                    this.camera.autoFocus(this);
                    this.focusing = true;
                } catch (RuntimeException unused) {
                    // If autoFocus throws, a task is queued instead so the cycle continues.
                    scheduleAutoFocus();
                }
            }
        }
    }

    public final void stop() {
        synchronized (this) {
            this.stopped = true;
            if (this.useAutoFocus) {
                synchronized (this) {
                    DownloadTask asyncautoFocusTask = this.autoFocusTask;
                    if (asyncautoFocusTask != null) {
                        // A task that is still pending or running is cancelled, with interruption
                        // allowed.
                        if (asyncautoFocusTask.getStatus() != AsyncTask.Status.FINISHED) {
                            this.autoFocusTask.cancel(true);
                        }
                        this.autoFocusTask = null;
                    }
                }
                try {
                    this.camera.cancelAutoFocus();
                } catch (RuntimeException unused) {
                }
            }
            try {
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
        }
    }

    @Override
    public final synchronized void onAutoFocus(boolean success, Camera camera) {
        // Each completed focus, successful or not, clears the flag and queues the next cycle.
        this.focusing = false;
        scheduleAutoFocus();
    }
}

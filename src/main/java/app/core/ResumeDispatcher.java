/*
 * Acts as one process-wide lifecycle owner whose registry is moved by activity callbacks.
 * activityResumed counts resumed activities; only the first resume acts, either sending ON_RESUME
 * if it is still pending or cancelling a delayed pause already posted to the handler.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import android.os.Handler;

public final class ResumeDispatcher implements androidx.lifecycle.LifecycleOwner {
    public static final ResumeDispatcher INSTANCE = new ResumeDispatcher();
    public int startedCount;
    public Handler handler;
    public int resumeCount;
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
    public final DelayedPauseRunnable delayedPauseRunnable = new DelayedPauseRunnable(21, this);
    public final ActionDispatcher stopRunnable = new ActionDispatcher(14, this);

    public void activityResumed() {
        int i = this.resumeCount;
        this.resumeCount = i + 1;
        // i is the count before the increment, so only a move from zero resumed activities acts.
        if (i == 0) {
            if (this.pendingResume) {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                // ON_RESUME is sent once; later first resumes take the cancel path instead.
                this.pendingResume = false;
                return;
            }
            Handler handler = this.handler;
            // handler must be set before a first resume that is not pending, or this check throws.
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}

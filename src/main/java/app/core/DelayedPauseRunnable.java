package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * The process lifecycle's delayed pause: posted when the last activity pauses, it sends ON_PAUSE
 * if no activity has resumed since, then ON_STOP if none is started either. A resume in between
 * removes it (ResumeDispatcher.activityResumed). The caller's kind (21) picks
 * nothing: this class plays one role.
 */
public final class DelayedPauseRunnable implements Runnable {
    public final ResumeDispatcher owner;

    public DelayedPauseRunnable(int kind, ResumeDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ResumeDispatcher dispatcher = this.owner;
        if (dispatcher.resumeCount == 0) {
            dispatcher.pendingResume = true;
            dispatcher.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (dispatcher.startedCount == 0 && dispatcher.pendingResume) {
            dispatcher.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            dispatcher.pendingPause = true;
        }
    }
}

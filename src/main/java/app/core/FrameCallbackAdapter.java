package app.core;

import android.view.Choreographer;

/**
 * Adapts an ActionRunnable to a Choreographer frame callback so the task can be posted for the
 * next frame.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final ActionRunnable task;

    public FrameCallbackAdapter(ActionRunnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}

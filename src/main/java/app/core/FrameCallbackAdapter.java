package app.core;

import android.view.Choreographer;

/**
 * Adapts an ActionRunnableLibraryRoles to a Choreographer frame callback so the task can be posted for the
 * next frame.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final ActionRunnableLibraryRoles task;

    public FrameCallbackAdapter(ActionRunnableLibraryRoles task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}

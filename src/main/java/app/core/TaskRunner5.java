/*
 * Runnable that performs one of three actions on a TaskOwner, chosen by mode. Mode 0 starts
 * capture, mode 1 stops capture, and any other value sends the surface output and, if no surface
 * is pending, cancels the owner's pending work.
 */
package app.core;

public final class TaskRunner5
implements Runnable {
    public final int mode;
    public final TaskOwner owner;

    public TaskRunner5(TaskOwner taskOwner, int mode) {
        this.mode = mode;
        this.owner = taskOwner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.owner.startCapture();
                return;
            }
            case 1: {
                this.owner.stopCapture();
                return;
            }
            default: {
                TaskOwner taskOwner = this.owner;
                SurfaceOutput surfaceOutput = taskOwner.surfaceOutput;
                if (surfaceOutput != null) {
                    surfaceOutput.sendSurface();
                }
                if (taskOwner.pendingSurface == null) {
                    CancellationToken token = taskOwner.cancellationToken;
                    // cancelled is set before the cancel attempt, so it stays true even if the
                    // future cannot be cancelled. The token's callback, future and pending fields
                    // are cleared only when cancel(true) succeeds.
                    token.cancelled = true;
                    FutureAdapter future = token.future;
                    if (future != null && future.delegate.cancel(true)) {
                        token.callback = null;
                        token.future = null;
                        token.pending = null;
                    }
                }
                return;
            }
        }
    }
}

package app.core;

import java.util.concurrent.Future;

/**
 * Disposes a scheduled task by cancelling its future; a run already under way is not interrupted.
 */
public final class FutureAction implements Action {
    public final Future future;

    public FutureAction(Future future) {
        this.future = future;
    }

    @Override
    public void run2() {
        future.cancel(false);
    }
}

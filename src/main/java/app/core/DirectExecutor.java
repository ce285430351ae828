/*
 * Runs each task at once on the calling thread, so its exceptions reach the caller of execute.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}

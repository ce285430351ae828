package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * The worker that IoScheduler hands out once its pool is shut down: it accepts no work.
 */
public final class ShutdownWorker extends NewThreadWorker {

    public ShutdownWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }

    /** Puts the worker in service in its shut-down state: its thread is stopped, so work is refused. */
    public final void start() {
        dispose();
    }
}

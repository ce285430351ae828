package app.core;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler: hands out workers that run tasks (RxJava's Scheduler).
 */
public abstract class MainScheduler {

    public abstract Worker createWorker();

    /**
     * Runs task after initialDelay, then every period, both in seconds, on a worker of its own;
     * the answer stops the repeats and disposes the worker.
     */
    public Action schedulePeriodically(Runnable task, long initialDelay, long period) {
        Worker worker = createWorker();
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                task.run();
                worker.schedule(this, period, TimeUnit.SECONDS);
            }
        };
        worker.schedule(repeating, initialDelay, TimeUnit.SECONDS);
        return worker::dispose;
    }
}

package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An executor for task callbacks: kind 2 posts each command to the main thread (the scanner's
 * results reach the screen there); the other kinds run it on a shared background pool.
 */
public final class ThreadPoolHolder implements Executor {
    public static ThreadPoolHolder defaultInstance;
    private static ExecutorService pool;

    public final int kind;

    public ThreadPoolHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 2) {
            new Handler(Looper.getMainLooper()).post(command);
            return;
        }
        synchronized (ThreadPoolHolder.class) {
            if (pool == null) {
                pool = Executors.newCachedThreadPool();
            }
        }
        pool.execute(command);
    }
}

/*
 * Wraps a result callback so that the given thread pool is shut down once the wrapped callback has
 * handled success or failure. The finally blocks shut the pool down even when the delegate throws,
 * and each delivered result makes one shutdown call.
 */
package app.core;

import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends ResultCallback5 {
    public final ResultCallback5 delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(ResultCallback5 initCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = initCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onSuccess(MetadataRepo hz) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(hz);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}

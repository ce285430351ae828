/*
 * CompletableFuture that also cancels its Cancellable when cancel is called with interruption
 * allowed; cancel(false) cancels only the future.
 */
package app.core;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture<T> extends CompletableFuture<T> {
    public final Cancellable cancellable;

    public CancellableFuture(Cancellable cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.cancellable.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}

/*
 * A ListenableFuture that is complete from the start. Kind 0 holds a result; any other kind holds
 * a Throwable, which get rethrows wrapped in an ExecutionException. It can never be cancelled, and
 * listeners run at once on the given executor.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture implements ListenableFuture {
    /**
     * Shared success instance whose result is null.
     */
    public static final ImmediateFuture EMPTY = new ImmediateFuture(0, null);
    public final int kind;
    public final Object value;

    public ImmediateFuture(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // getClass throws a NullPointerException for a null executor before anything runs.
        executor.getClass();
        // A RuntimeException from execute is logged instead of being thrown to the caller.
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            listener.toString();
            executor.toString();
            Logger2.logErrorTagged("ImmediateFuture");
        }
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final Object get() throws ExecutionException {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                throw new ExecutionException((Throwable) this.value);
        }
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
        // The timeout is ignored because the value is already there; only unit is checked for
        // null.
        unit.getClass();
        return get();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return super.toString() + "[status=SUCCESS, result=[" + this.value + "]]";
            default:
                return super.toString() + "[status=FAILURE, cause=[" + (Throwable) this.value + "]]";
        }
    }
}

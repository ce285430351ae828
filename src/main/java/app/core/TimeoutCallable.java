/*
 * When called, fails a CallbackToFutureAdapter completer with a TimeoutException that names the
 * watched future and the limit in milliseconds. It returns the result of setException.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public TimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture future, long timeoutMillis) {
        this.completer = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object call() {
        TimeoutException e = new TimeoutException("Future[" + future + "] is not done within " + timeoutMillis + " ms.");
        // setException reports whether this call completed the future, and false means the future
        // was already done.
        return completer.setException(e);
    }
}

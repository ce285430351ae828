package app.core;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The completer of a future made from a callback (see ViewDragCallback.create): the callback
 * completes the future through it with a value or a failure. Once the future is done or
 * cancelled, completing it again does nothing.
 */
public final class CancellationToken {
    /** What the completer was made for, for the future's toString; cleared on cancel. */
    public Object tag;

    /** The value the callback's compute returned, or the callback's class. */
    public Object value;

    /** The future this completes; cleared on cancel. */
    public FutureAdapter future;

    /** Handles the future's errors. */
    public Object handler;

    /** Completes when the future is cancelled, through the future or through setCancelled. */
    public final ResolvableFuture<Void> cancellationFuture = ResolvableFuture.create();

    public boolean cancelled;

    /** Completes the future with the value; false when it was already done. */
    public boolean set(Object result) {
        FutureAdapter target = future;
        boolean done = target != null && target.delegate.set(result);
        if (done) {
            release();
        }
        return done;
    }

    /** Fails the future; false when it was already done. */
    public boolean setException(Throwable t) {
        FutureAdapter target = future;
        boolean done = target != null && target.delegate.setException(t);
        if (done) {
            release();
        }
        return done;
    }

    /** Cancels the future; false when it was already done. */
    public boolean setCancelled() {
        cancelled = true;
        FutureAdapter target = future;
        boolean done = target != null && target.delegate.cancel(true);
        if (done) {
            release();
            cancellationFuture.set(null);
        }
        return done;
    }

    public void complete(Object result) {
        set(result);
    }

    public void accept(Object result) {
        set(result);
    }

    public void onResult(Object result) {
        set(result);
    }

    public void fail(Throwable t) {
        setException(t);
    }

    public void onError(Exception e) {
        setException(e);
    }

    private void release() {
        tag = null;
        future = null;
    }
}

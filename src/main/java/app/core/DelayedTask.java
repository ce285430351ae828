/*
 * Wraps a callable as a one-shot scheduled future that a Handler runs; running it completes or
 * fails the backing future, and cancelling the future removes the task from the handler. The
 * pending reference is shared by run and the cancellation listener, and both take it with
 * getAndSet(null), so exactly one of them acts.
 */
package app.core;

import static java.lang.System.currentTimeMillis;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A one-shot {@link RunnableScheduledFuture} that runs {@link #callable} and is backed by
 * {@link #delegate}.
 */
public final class DelayedTask implements RunnableScheduledFuture {

  public final long delayMillis;
  public final Callable callable;
  public final FutureAdapter delegate;
  /**
   * Holds the completer until run or cancellation claims it; null means already claimed.
   */
  public final AtomicReference pending =  new AtomicReference(null);

  public DelayedTask(Handler handler, long delayMillis, Callable callable) {
    this.delayMillis = delayMillis;
    this.callable = callable;
    // The completer is kept in pending for run; a cancelled future takes this task off the handler.
    this.delegate = ViewDragCallback.create(completer -> {
      completer.cancellationFuture.addListener(() -> {
        // Removes the callback only if run has not already claimed the completer.
        if (pending.getAndSet(null) != null) {
          handler.removeCallbacks(this);
        }
      }, Runnable::run);
      pending.set(completer);
      return "HandlerScheduledFuture-" + callable;
    });
  }

  @Override
  public final int compareTo(Object other) {
    Delayed that = (Delayed) other;
    // Tasks are ordered by remaining delay, so the one due soonest sorts first.
    return Long.compare(
        getDelay(MILLISECONDS), that.getDelay(MILLISECONDS));
  }

  @Override
  public final long getDelay(TimeUnit unit) {
    // delayMillis is compared with the wall clock as an absolute time: if it is now plus 500, this
    // reports 500 ms, and a negative value once it is past.
    return unit.convert(delayMillis - currentTimeMillis(), MILLISECONDS);
  }

  @Override
  public final void run() {
    // Claiming the completer makes a second run, or a run after cancellation, do nothing.
    CancellationToken request = (CancellationToken) pending.getAndSet(null);
    if (request != null) {
      try {
        request.complete(callable.call());
      } catch (Exception e) {
        // An exception from the callable fails the future instead of escaping run.
        request.fail(e);
      }
    }
  }

  @Override
  public final boolean isPeriodic() {
    return false;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    // Results and completion state are read from the inner future, while cancel goes through the
    // adapter.
    return delegate.delegate.isDone();
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    return delegate.delegate.get();
  }

  @Override
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.delegate.get(timeout, unit);
  }
}

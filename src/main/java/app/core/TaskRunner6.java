/*
 * Runnable that does one of four jobs chosen by kind, using first and second as inputs. Kind 0
 * handles a connection result by scheduling a retry or resetting the connection. Kind 1 starts a
 * job callback. Kind 2 runs a command while holding a thread claim on a queue. Any other kind runs
 * a Callable and stores its outcome in a task.
 */
package app.core;

import android.app.job.JobParameters;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.common.ConnectionResult;

/**
 * A runnable whose work is selected by {@code kind}.
 */
public final class TaskRunner6 implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public TaskRunner6(Object first, int kind, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Builds a kind 0 runner. First holds the result and second the owner, the order in which run()
   * casts them.
   */
  public TaskRunner6(ConnectionOwner connectionOwner, ConnectionResult connectionResult) {
    kind = 0;
    first = connectionResult;
    Objects.requireNonNull(connectionOwner);
    second = connectionOwner;
  }

  @Override
  public void run() {
    Object secondValue = second;
    Object firstValue = first;
    final ServiceConnection serviceConnection;
    final JobCallback jobCallback;
    final Runnable command;
    final DiskEditor queueExecutor;
    final Task2 task;
    boolean wincam = false;
    switch (kind) {
      case 0:
        serviceConnection = ((ConnectionOwner) secondValue).connectionManager;
        serviceConnection.pendingTask = null;
        wincam = ((ConnectionResult) firstValue).getErrorCode() == 7777;
        if (wincam) {
          // The single-thread scheduler is created lazily and kept on the connection, so later
          // retries reuse it.
          if (serviceConnection.scheduler == null) {
            serviceConnection.scheduler = Executors.newScheduledThreadPool(1);
          }
          long longValue = ((Long) ConfigRegistry.retryDelay.get(null)).longValue();
          serviceConnection.scheduler.schedule(new DelayedTask(
              9,
              this), longValue, TimeUnit.MILLISECONDS);
        }
        else {
          serviceConnection.reset();
        }
        break;
      case 1:
        final ActionHolder actionHolder = (ActionHolder) firstValue;
        jobCallback = (JobCallback) actionHolder.payload;
        jobCallback.handleStart((JobParameters) secondValue);
        break;
      case 2:
        command = (Runnable) secondValue;
        queueExecutor = (DiskEditor) firstValue;
        // getAndSet returns the previous holder, so the state check passes only when no thread
        // held the claim before this one.
        wincam = ((AtomicReference<Thread>) queueExecutor.parent).getAndSet(Thread.currentThread()) == null;
        Preconditions4.checkState(wincam);
        try {
          command.run();
        } catch (Throwable ex) {
          // On failure the claim is still released and the queue drained. Any error from that
          // cleanup is attached to the original exception as suppressed before that exception is
          // rethrown.
          try {
            ((AtomicReference<Thread>) queueExecutor.parent).set(null);
            queueExecutor.drainQueue();
          } catch (Throwable cleanupError) {
            try {
              final Object[] array = { cleanupError };
              Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(ex, array);
            }
            catch (Exception ignored) {
              // Recording the suppressed error is best-effort.
            }
          }
          throw ex;
        }
        ((AtomicReference<Thread>) queueExecutor.parent).set(null);
        queueExecutor.drainQueue();
        break;
      default:
        task = (Task2) firstValue;
        try {
          // Exceptions from call() are stored as they are. Other Throwables, such as Errors, are
          // wrapped in a RuntimeException first.
          task.setResult(((Callable) secondValue).call());
        }
        catch (Exception e) {
          task.setException(e);
        }
        catch (Throwable ex) {
          task.setException(new RuntimeException(ex));
        }
        break;
    }
  }
}

/*
 * Holds the thread to wake and its continuation, both passed in at construction, so that
 * completion can resume that thread.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

/** Unparks the owning thread when completion is signalled from another thread. */
public final class ThreadResumer extends CoroutineBase {
  public final Thread owner;
  public final ThreadContinuation continuation;

  public ThreadResumer(Transformer eventManager, Thread thread, ThreadContinuation eventEmitter) {
    super(eventManager, true);
    this.owner = thread;
    this.continuation = eventEmitter;
  }

  @Override
  public final void onComplete(Object date) {
    // The owner cannot be parked while it runs this code itself, so unpark is issued only from
    // other threads.
    if (!Intrinsics.areEqual(Thread.currentThread(), owner)) {
      LockSupport.unpark(owner);
    }
  }
}

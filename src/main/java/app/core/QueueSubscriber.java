/*
 * Moves items from upstream to downstream on a scheduler Worker, emitting no more than downstream
 * has requested. Items are held in its own SpscArrayQueue or, when upstream fuses through
 * CallbackSet, in the upstream itself. Signals only record state and call drain; the inherited
 * AtomicInteger counts drain requests so one run loop emits at a time.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueSubscriber
  extends AtomicInteger
  implements Runnable, Subscriber, CallbackSet
{
  /**
   * Holds the upstream RequestControl; it is null until onSubscribe, which must come before
   * request, onNext or cancel.
   */
  public Object subscription;
  public volatile boolean cancelled;
  public volatile boolean done;
  public Throwable error;
  public int fusionMode;
  /**
   * In run, the emitted count saved between passes; in fused peek, items taken since the last
   * upstream request.
   */
  public long produced;
  public ObjectStore queue;
  public final Subscriber downstream;
  public final int limit;
  public final int prefetch;
  public final AtomicLong requested;
  public final Worker scheduler;
  public boolean sourceIsAsync;
  
  public QueueSubscriber(Subscriber downstream, Worker scheduler, int prefetch)
  {
    this.scheduler = scheduler;
    this.prefetch = prefetch;
    this.requested = new AtomicLong();
    // Replenish threshold at three quarters of prefetch: prefetch 128 gives 128 - 32 = 96.
    this.limit = (prefetch - (prefetch >> 2));
    this.downstream = downstream;
  }
  
  /**
   * Cancellation wins first; once done, a stored error is sent even with items queued, while
   * completion waits for an empty queue.
   */
  public final boolean checkTerminated(boolean d, boolean empty, Subscriber actual)
  {
    if (this.cancelled)
    {
      clear();
      return true;
    }
    if (d)
    {
      Throwable e = this.error;
      if (e != null)
      {
        clear();
        actual.onError(e);
        this.scheduler.dispose();
        return true;
      }
      if (empty)
      {
        actual.onComplete();
        this.scheduler.dispose();
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void request(long n)
  {
    if (SubscriptionHelper.validate(n))
    {
      TypefaceUtils.addSaturating(this.requested, n);
      drain();
    }
  }
  
  @Override
  public final boolean contains(Object value)
  {
    throw new UnsupportedOperationException("Should not be called!");
  }
  
  @Override
  public final Object peek()
  {
    // Acts as the poll for a fusing downstream: outside sync fusion, the 96th item with limit 96
    // resets produced and requests 96 more upstream.
    Object v = this.queue.peek();
    if (v != null)
    {
      int m = fusionMode;
      if (m == 1) {
        return v;
      }
      long p = produced + 1L;
      if (p == limit)
      {
        produced = 0L;
        ((RequestControl)subscription).request(p);
        return v;
      }
      produced = p;
    }
    return v;
  }
  
  public final void drain()
  {
    // Only the call that moves the counter from 0 schedules run; others just raise it so the
    // running loop makes another pass.
    if (getAndIncrement() != 0) {
      return;
    }
    scheduler.schedule(this, 0L, TimeUnit.NANOSECONDS);
  }
  
  @Override
  public final int getIndex()
  {
    // Accepts fusion unconditionally, returning mode 2 and switching run to only signal
    // downstream.
    sourceIsAsync = true;
    return 2;
  }
  
  @Override
  public final void onComplete()
  {
    if (!done)
    {
      done = true;
      drain();
    }
  }
  
  @Override
  public final void cancel()
  {
    if (cancelled) {
      return;
    }
    cancelled = true;
    ((RequestControl)subscription).cancel();
    scheduler.dispose();
    // The increment also leaves the counter nonzero, so drain never schedules run again; the queue
    // is cleared only if no run was active.
    if (getAndIncrement() == 0) {
      queue.clear();
    }
  }
  
  @Override
  public final void clear()
  {
    queue.clear();
  }
  
  @Override
  public final boolean isEmpty()
  {
    return queue.isEmpty();
  }
  
  @Override
  public final void onNext(Object value)
  {
    if (done) {
      return;
    }
    // In mode 2 items already sit upstream and onNext only wakes the drain; otherwise a false
    // queue.contains counts as overflow.
    if (fusionMode != 2) {
      if (!queue.contains(value))
      {
        ((RequestControl)subscription).cancel();
        error = new CodedException("Queue is full?!", 8);
        done = true;
      }
    }
    drain();
  }
  
  @Override
  public final void onSubscribe(RequestControl upstream)
  {
    if (subscription != null)
    {
      upstream.cancel();
      
      CrashReporter.report(new IllegalStateException("Subscription already set!"));
      return;
    }
    subscription = upstream;
    if ((upstream instanceof CallbackSet))
    {
      CallbackSet pc = (CallbackSet)upstream;
      int m = pc.getIndex();
      // Mode 1 means every item is already available, so done is set at once and nothing is
      // requested upstream.
      if (m == 1)
      {
        fusionMode = 1;
        queue = pc;
        done = true;
        
        downstream.onSubscribe(this);
        return;
      }
      if (m == 2)
      {
        fusionMode = 2;
        queue = pc;
        
        downstream.onSubscribe(this);
        
        upstream.request(prefetch);
        return;
      }
    }
    // Without fusion, items are buffered in an own queue sized to prefetch, and that many are
    // requested first.
    queue = new SpscArrayQueue(prefetch);
    
    downstream.onSubscribe(this);
    
    upstream.request(prefetch);
  }
  
  @Override
  public final void onError(Throwable e)
  {
    if (done)
    {
      CrashReporter.report(e);
      return;
    }
    error = e;
    done = true;
    drain();
  }
  
  @Override
  public final void run()
  {
    boolean fused = sourceIsAsync;
    int missed = 1;
    if (fused)
    {
      // Fused output: the downstream polls this queue itself
      do
      {
        if (cancelled) {
          return;
        }
        boolean d = done;
        // A null onNext tells the fused downstream to pull through peek.
        downstream.onNext(null);
        if (d)
        {
          Throwable e = error;
          if (e != null) {
            downstream.onError(e);
          } else {
            downstream.onComplete();
          }
          scheduler.dispose();
          return;
        }
        // A nonzero remainder means drain was called meanwhile, so the loop repeats.
        missed = addAndGet(-missed);
      } while (missed != 0);
      return;
    }
    if (fusionMode == 1)
    {
      // Synchronous source: an empty poll means the source has completed
      Subscriber actual = downstream;
      ObjectStore q = queue;
      long emitted = produced;
      for (;;)
      {
        long r = requested.get();
        for (; emitted != r; emitted++)
        {
          Object v;
          try
          {
            v = q.peek();
          }
          catch (Throwable ex)
          {
            Exceptions.throwIfFatal(ex);
            ((RequestControl)subscription).cancel();
            actual.onError(ex);
            scheduler.dispose();
            return;
          }
          if (cancelled) {
            return;
          }
          if (v == null)
          {
            actual.onComplete();
            scheduler.dispose();
            return;
          }
          actual.onNext(v);
        }
        if (cancelled) {
          return;
        }
        // Once demand is met, an empty synchronous queue still completes without waiting for more
        // requests.
        if (q.isEmpty())
        {
          actual.onComplete();
          scheduler.dispose();
          return;
        }
        int w = get();
        if (missed == w)
        {
          produced = emitted;
          missed = addAndGet(-missed);
          if (missed == 0) {
            return;
          }
        }
        else
        {
          missed = w;
        }
      }
    }
    Subscriber actual = downstream;
    ObjectStore q = queue;
    long emitted = produced;
    for (;;)
    {
      long r = requested.get();
      while (emitted != r)
      {
        boolean d = done;
        Object v;
        boolean empty;
        try
        {
          v = q.peek();
          empty = v == null;
        }
        catch (Throwable ex)
        {
          Exceptions.throwIfFatal(ex);
          ((RequestControl)subscription).cancel();
          q.clear();
          actual.onError(ex);
          scheduler.dispose();
          return;
        }
        if (checkTerminated(d, empty, actual)) {
          return;
        }
        if (empty) {
          break;
        }
        actual.onNext(v);
        emitted++;
        // Replenish the upstream once a batch of the prefetch has been consumed
        if (emitted == limit)
        {
          // With requested 200 and limit 96, after 96 items requested drops to 104 and emitted
          // restarts at 0, keeping the loop bound consistent.
          if (r != Long.MAX_VALUE) {
            r = requested.addAndGet(-emitted);
          }
          ((RequestControl)subscription).request(emitted);
          emitted = 0L;
        }
      }
      // With demand used up, termination is still checked so completion or an error is not held
      // back.
      if (emitted == r && checkTerminated(done, q.isEmpty(), actual)) {
        return;
      }
      int w = get();
      if (missed == w)
      {
        produced = emitted;
        missed = addAndGet(-missed);
        if (missed == 0) {
          return;
        }
      }
      else
      {
        missed = w;
      }
    }
  }
}

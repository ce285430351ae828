/*
 * Chains an asynchronous transform. run waits for the source future, applies the mapper to its
 * value to get a second future, and registers a ChainedRunnable listener on it. get waits on the
 * source, then on doneLatch until run has finished, then on the result future, and only then reads
 * the inherited pending future. cancel cancels pending, queues its interrupt flag in cancelSignals
 * for run, and cancels whichever inner futures are still set. run's finally clears mapper and
 * sourceFuture and counts down the latch on every exit path.
 */
package app.core;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTask3 extends PendingCallback implements Runnable
{
   public FutureTransform mapper;
   public ObservableFuture sourceFuture;
   /**
    * Capacity one: holds the mayInterruptIfRunning flag from a successful cancel until run takes
    * it for a result future created after cancellation.
    */
   public final LinkedBlockingQueue cancelSignals = new LinkedBlockingQueue<>(1);
   public final CountDownLatch doneLatch = new CountDownLatch(1);
   /**
    * Volatile because run writes it on one thread while get and cancel read it on others; it is
    * null before the mapper runs and after a cancelled result is dropped.
    */
   public volatile ObservableFuture resultFuture;

   @Override
   public final Object get() throws InterruptedException, ExecutionException
   {
      // Once pending is done, the inner futures are skipped; until then a failing source or result
      // future throws from its own get before pending is read.
      if(!this.pending.isDone())
      {
         Future future = this.sourceFuture;
         if(future != null)
         {
            future.get();
         }

         this.doneLatch.await();
         Future result = this.resultFuture;
         if(result != null)
         {
            result.get();
         }
      }

      return this.pending.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
   {
      if(!this.pending.isDone())
      {
         // Every wait is measured in nanoseconds so that elapsed time can be subtracted. For
         // example, 2 SECONDS becomes 2,000,000,000, and a 0.5 s wait on the source leaves
         // 1,500,000,000 for the later steps.
         TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
         if(unit != nanosUnit)
         {
            timeout = nanosUnit.convert(timeout, unit);
            unit = nanosUnit;
         }

         Future future = this.sourceFuture;
         if(future != null)
         {
            long start = System.nanoTime();
            future.get(timeout, unit);
            // Math.max keeps a clock step backwards from adding time to the remaining budget.
            timeout -= Math.max(0L, System.nanoTime() - start);
         }

         long start2 = System.nanoTime();

         if(!this.doneLatch.await(timeout, unit))
            throw new TimeoutException();
         timeout -= Math.max(0L, System.nanoTime() - start2);

         Future result = this.resultFuture;
         if(result != null)
         {
            result.get(timeout, unit);
         }
      }

      return this.pending.get(timeout, unit);
   }

   public FutureTask3(FutureTransform mapper, ObservableFuture sourceFuture)
   {
      this.mapper = mapper;
      // getClass() acts as the null check, so a null source throws NullPointerException here.
      sourceFuture.getClass();
      this.sourceFuture = sourceFuture;
   }

   /**
    * Blocks until an element arrives and retries after each interrupt; the thread's interrupt flag
    * is restored afterwards so the interrupt is not lost.
    */
   public static Object takeUninterruptibly(LinkedBlockingQueue queue)
   {
      Object o;
      boolean interrupted = false;
      do {
         try {
            o = queue.take();
            break;
         } catch (InterruptedException e) {
            interrupted = true;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            throw e;
         }
      } while (true);

      if (interrupted) {
         Thread.currentThread().interrupt();
      }
      return o;
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning)
   {
      // Only the call that actually cancels pending sends the signal and cancels the inner
      // futures; later calls return false.
      boolean pendingCancelled = this.pending.cancel(mayInterruptIfRunning);
      if (pendingCancelled) {
         LinkedBlockingQueue cancelSignals = this.cancelSignals;

         boolean interrupted = false;
         Boolean signal = mayInterruptIfRunning;
         while (true) {
            try {
               cancelSignals.put(signal);
               break;
            } catch (InterruptedException e) {
               interrupted = true;
            } catch (Throwable e) {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               throw e;
            }
         }

         if (interrupted) {
            Thread.currentThread().interrupt();
         }

         Future sourceFuture = this.sourceFuture;
         if (sourceFuture != null) {
            sourceFuture.cancel(mayInterruptIfRunning);
         }

         Future resultFuture = this.resultFuture;
         if (resultFuture != null) {
            resultFuture.cancel(mayInterruptIfRunning);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void run()
   {
      try
      {
         Object obj;
         try
         {
            // A cancelled source cancels this task without interrupting; a failed source hands its
            // cause to the callback.
            obj = FutureUtils2.getUninterruptibly(this.sourceFuture);
         }
         catch (CancellationException e)
         {
            cancel(false);
            return;
         }
         catch (ExecutionException e)
         {
            Throwable cause = e.getCause();
            Callback callback = this.callback;
            if(callback != null)
            {
               callback.setException(cause);
            }
            return;
         }

         ObservableFuture result = this.mapper.apply(obj);
         this.resultFuture = result;
         // If cancel ran before resultFuture was set, it could not reach the new result, so run
         // cancels it here.
         if(this.pending.isCancelled())
         {
            // the signal queued by cancel() tells whether to interrupt
            result.cancel((Boolean) takeUninterruptibly(this.cancelSignals));
            this.resultFuture = null;
         }
         else
         {
            result.addListener(new ChainedRunnable(this, result, 4, false), ListenerExecutors.getDefault());
         }
      }
      catch (UndeclaredThrowableException e)
      {
         // The wrapper is unwrapped so the callback receives the underlying cause.
         Throwable cause = e.getCause();
         Callback callback = this.callback;
         if(callback != null)
         {
            callback.setException(cause);
         }
         return;
      }
      catch (Exception e)
      {
         Callback callback = this.callback;
         if(callback != null)
         {
            callback.setException(e);
         }
         return;
      }
      catch (Error e)
      {
         Callback callback = this.callback;
         if(callback != null)
         {
            callback.setException(e);
         }
         return;
      }
      finally
      {
         // Dropping mapper and source lets them be collected; countDown releases any get blocked
         // on doneLatch, even after failure or cancellation.
         this.mapper = null;
         this.sourceFuture = null;
         this.doneLatch.countDown();
      }
   }
}

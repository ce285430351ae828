/*
 * Lets a failure interrupt the thread that created this job unless dispose runs first. State
 * leaves 0 only by compare-and-set, so just one of handleFailure and dispose wins. handleFailure
 * after dispose does nothing. dispose after a failure spins while state is 2, until the interrupt
 * has been sent.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableJob2 extends JobNode {
   // States: 0 = running, 1 = disposed, 2 = interrupting, 3 = interrupted.
   public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableJob2.class, "_state$volatile");
   /**
    * Taken at construction, so the constructing thread is the one that handleFailure interrupts.
    */
   public final Thread ownerThread = Thread.currentThread();
   public DisposableHandle disposable;
   private volatile int _state$volatile;

   public static void invalidState(int state) {
      throw new IllegalStateException(("Illegal state " + state).toString());
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }

   @Override
   public final void handleFailure(Throwable cause) {
      while(true) {
         int state = stateUpdater.get(this);
         if (state == 0) {
            if (stateUpdater.compareAndSet(this, state, 2)) {
               this.ownerThread.interrupt();
               stateUpdater.set(this, 3);
               return;
            }
         } else {
            if (state != 1 && state != 2 && state != 3) {
               invalidState(state);
               throw null;
            }

            return;
         }
      }
   }

   public final void dispose() {
      while(true) {
         int state = stateUpdater.get(this);
         if (state == 0) {
            if (stateUpdater.compareAndSet(this, state, 1)) {
               DisposableHandle handle = this.disposable;
               if (handle != null) {
                  handle.dispose();
               }

               return;
            }
         } else {
            if (state != 2) {
               if (state == 3) {
                  // Clears the calling thread's interrupt flag, which absorbs handleFailure's
                  // interrupt when dispose runs on ownerThread.
                  Thread.interrupted();
                  return;
               }

               // A second dispose lands here with state 1 and throws IllegalStateException.
               invalidState(state);
               throw null;
            }

         }
      }
   }
}

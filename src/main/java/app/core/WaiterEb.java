/*
 * Wraps a ProgressListener2 and shows it as WaiterEB(...) in toString.
 */
package app.core;

public final class WaiterEb {
   public final ProgressListener2 waiter;

   public WaiterEb(ProgressListener2 waiter) {
      this.waiter = waiter;
   }

   @Override
   public final String toString() {
      return "WaiterEB(" + this.waiter + ')';
   }
}

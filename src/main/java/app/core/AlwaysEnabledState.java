/*
 * Binds a DataObserver to a source and reports itself as active at all times.
 */
package app.core;

public final class AlwaysEnabledState extends ActiveObserver {
   @Override
   public final boolean shouldBeActive() {
      return true;
   }

   public AlwaysEnabledState(androidx.lifecycle.OooO0O0 source, DataObserver observer) {
      super(source, observer);
   }
}

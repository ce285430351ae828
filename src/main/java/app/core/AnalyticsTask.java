/*
 * Defers one of two scion calls until the task runs. Kind 0 fetches conditional user properties
 * into a BundleReceiver, and kind 1 sets the current screen from activity info. The shared
 * argument field holds whichever object the chosen call needs, and execute reads kind to cast it
 * back.
 */
package app.core;

import java.util.Objects;

public final class AnalyticsTask extends GuardedTask {
   public final int kind;
   public final Object argument;
   public final String name;
   public final String origin;
   public final ScionContext owner3;

   public AnalyticsTask(ScionContext owner, ActivityInfoHelper activityInfo, String name, String origin) {
      super(owner, true);
      this.kind = 1;
      this.argument = activityInfo;
      this.name = name;
      this.origin = origin;
      Objects.requireNonNull(owner);
      this.owner3 = owner;
   }

   public AnalyticsTask(ScionContext owner, String name, String origin, BundleReceiver receiver) {
      super(owner, true);
      this.kind = 0;
      this.name = name;
      this.origin = origin;
      this.argument = receiver;
      this.owner3 = owner;
   }

   @Override
   public final void execute() {
      // Both branches look up scionImpl when the task runs rather than when it is built, and
      // null-check it before the call.
      switch (this.kind) {
         case 0:
            ScionImpl scion = this.owner3.scionImpl;
            Preconditions4.checkNotNull(scion);
            scion.getConditionalUserProperties(this.name, this.origin, (BundleReceiver) this.argument);
            break;
         default:
            ScionImpl scionImpl = this.owner3.scionImpl;
            Preconditions4.checkNotNull(scionImpl);
            scionImpl.setCurrentScreenByScionActivityInfo((ActivityInfoHelper) this.argument, this.name, this.origin, this.createdAtMillis);
      }
   }

   @Override
   public void onSkipped() {
      // Only kind 0 answers a skipped run, with a null bundle, so its receiver still gets a
      // callback; kind 1 does nothing.
      switch (this.kind) {
         case 0:
            ((BundleReceiver) this.argument).onBundleReceived(null);
            return;
         default:
      }
   }
}

/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationBase by forwarding duration,
 * interpolated fraction, type mask and fraction updates to the wrapped animation.
 */
package app.core;

public final class InsetsAnimationWrapper extends InsetsAnimationBase {
   public final android.view.WindowInsetsAnimation animation;

   public InsetsAnimationWrapper(android.view.WindowInsetsAnimation animation) {
      super(0, null, 0L);
      this.animation = animation;
   }

   @Override
   public final long getDuration() {
      return this.animation.getDurationMillis();
   }

   @Override
   public final float getFraction() {
      // Reports the interpolated fraction, while setFraction writes the raw fraction, so a value
      // written may differ from the value read back.
      return this.animation.getInterpolatedFraction();
   }

   @Override
   public final int getTypeMask() {
      return this.animation.getTypeMask();
   }

   @Override
   public final void setFraction(float fraction) {
      this.animation.setFraction(fraction);
   }
}

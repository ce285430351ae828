/*
 * Forwards each ValueAnimator frame to one of four targets, chosen by the kind fixed at
 * construction. Kind 0 copies the animated float into every progress layer of a root and then
 * redraws the root. Kind 1 fades an end icon, and kind 2 stores the fraction as both a 0–255 alpha
 * and a float. Any other kind invalidates the parent of the wrapped view.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class AnimationUpdater2 implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public AnimationUpdater2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public AnimationUpdater2(Capability capability, View view) {
      // The view argument is not kept, and kind 3 falls through to the default branch.
      this.kind = 3;
      this.target = capability;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         ViewRoot root = (ViewRoot)this.target;
         float fraction = (Float)animator.getAnimatedValue();

         for (ProgressLayer layer : (ArrayList<ProgressLayer>)root.layers) {
            layer.primaryFraction = fraction;
            layer.secondaryFraction = fraction;
            layer.easedFraction = Interpolators.mapRange(0.0F, 1.0F, 0.19F, 1.0F, fraction);
            layer.invalidateSelf();
         }

         root.postInvalidateOnAnimation();
         break;
      case 1:
         BaseIconDelegate delegate = (DropdownDelegate)this.target;
         float alpha = (Float)animator.getAnimatedValue();
         delegate.endIconView.setAlpha(alpha);
         break;
      case 2:
         FadeController controller = (FadeController)this.target;
         float fade = (Float)animator.getAnimatedValue();
         // The int cast truncates, so a fade of 0.5 becomes alpha 127, not 128.
         controller.alphaTarget.setAlpha((int)(255.0F * fade));
         controller.alphaFraction = fade;
         break;
      default:
         ((View)((ViewHost)((Capability)this.target).target).view.getParent()).invalidate();
      }

   }
}

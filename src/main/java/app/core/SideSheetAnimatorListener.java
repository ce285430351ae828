/*
 * Drives the side sheet's margin from the animator's progress on each frame.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Animates the side sheet's margin from its start value to zero.
 */
public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final SideSheetBehavior behavior;
  public final View contentView;
  public final int startValue;
  public final ViewGroup.MarginLayoutParams params;

  public SideSheetAnimatorListener(
      SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startValue, View contentView) {
    this.behavior = behavior;
    this.params = params;
    this.startValue = startValue;
    this.contentView = contentView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // Uses the animated fraction to interpolate from startValue to zero, so an animation that runs
    // to its end lands on a margin of zero.
    int value = Interpolators.lerpInt(
    valueAnimator.getAnimatedFraction(), startValue, 0);
    behavior.sheetDelegate.updateMargins(params, value);
    // requestLayout is needed for the new margins to take effect on screen.
    contentView.requestLayout();
  }
}

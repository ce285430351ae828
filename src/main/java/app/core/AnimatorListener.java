/*
 * Bridges animator callbacks to a scrollbar fader (mode 0) or a floating-button animator (mode 1),
 * depending on which constructor ran. A cancel only raises the cancelled flag. The end callback
 * reads that flag to decide whether to apply the final state, so a cancelled run leaves the target
 * as the cancelling code set it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorListener extends AnimatorListenerAdapter {
  public final int mode;
  public boolean cancelled;
  public final Object target;

  public AnimatorListener(final ScrollbarFader scrollbarFader) {
    super();
    this.mode = 0;
    this.target = scrollbarFader;
    this.cancelled = false;
  }

  public AnimatorListener(final FabAnimator fabAnimator) {
    super();
    this.mode = 1;
    this.target = fabAnimator;
  }

  @Override
  public void onAnimationCancel(final Animator animator) {
    switch (this.mode) {
      case 0:
        this.cancelled = true;
        break;
      default:
        this.cancelled = true;
        break;
    }
  }

  @Override
  public void onAnimationEnd(final Animator animator) {
    switch (this.mode) {
      case 0:
        if (this.cancelled) {
          this.cancelled = false;
        } else {
          ScrollbarFader fader = (ScrollbarFader) this.target;
          // A fade that ended at 0 hides the scrollbar through state 0; any other end value keeps
          // it shown at state 2 and redraws the host.
          if ((Float) fader.fadeAnimator.getAnimatedValue() == 0.0F) {
            fader.animationState = 0;
            fader.setState(0);
          } else {
            fader.animationState = 2;
            fader.hostView.invalidate();
          }
        }
        break;
      default:
        FabAnimator fab = (FabAnimator) this.target;
        fab.animState = 0;
        fab.currentAnimator = null;
        // Passes 4, the value of View.INVISIBLE, only when the hide animation ran to completion.
        if (!this.cancelled) {
          fab.targetView.setVisibilityInternal(4, false);
        }
        break;
    }
  }

  @Override
  public void onAnimationStart(final Animator animator) {
    switch (this.mode) {
      case 1:
        FabAnimator fab = (FabAnimator) this.target;
        fab.targetView.setVisibilityInternal(0, false);
        fab.animState = 1;
        fab.currentAnimator = animator;
        // Resetting the flag here stops a cancel from an earlier run on this listener from
        // suppressing this run's end handling.
        this.cancelled = false;
        break;
      default:
        super.onAnimationStart(animator);
        break;
    }
  }
}

/*
 * Applies a view's end visibility through ro3.OooO0O0 when an animation or transition finishes,
 * and keeps the parent's layout suppressed while it runs. The constructor captures the parent and
 * suppresses it. The end callbacks pass endVisibility unless a cancel was seen, invalidate the
 * parent and lift suppression. The te3 callbacks OooO0OO and OooO0Oo toggle the same state in
 * opposite directions.
 */
package app.core;

import app.core.ro3;
import app.core.te3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter
    implements te3 {
  /**
   * Records the last value passed to suppressLayout, so a repeat call with the same value skips
   * the reflective call.
   */
  public boolean parentSuppressed;
  /**
   * Set to true in the constructor and final, so this flag never disables setParentSuppressed.
   */
  public final boolean canSuppress;
  public final int endVisibility;
  public final ViewGroup parent;
  public final View view;
  /**
   * Set by onAnimationCancel and never reset, so after a cancel no end callback passes
   * endVisibility to ro3.OooO0O0.
   */
  public boolean cancelled = false;

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (!cancelled) {
      ro3.OooO0O0(view, endVisibility);
      ViewGroup viewGroup = parent;
      if (viewGroup != null) {
        viewGroup.invalidate();
      }
    }
    // Suppression is lifted even after a cancel, so a cancelled animation still releases the
    // parent's layout.
    setParentSuppressed(false);
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationStart(Animator animation) {}

  @Override
  public final void onAnimationStart(Animator animation, boolean isReverse) {
    // Reverse playback first passes 0, the value of View.VISIBLE, for the view and redraws the
    // parent.
    if (isReverse) {
      ro3.OooO0O0(view, 0);
      ViewGroup viewGroup = parent;
      if (viewGroup != null) {
        viewGroup.invalidate();
      }
    }
  }

  @Override
  public final void onAnimationEnd(Animator animation, boolean isReverse) {
    // Only a forward end finishes here; a reverse end changes neither visibility nor suppression.
    if (!isReverse) {
      if (!cancelled) {
        ro3.OooO0O0(view, endVisibility);
        ViewGroup viewGroup = parent;
        if (viewGroup != null) {
          viewGroup.invalidate();
        }
      }
      setParentSuppressed(false);
    }
  }

  public VisibilityAnimatorListener(View view, int endVisibility) {
    this.view = view;
    this.endVisibility = endVisibility;
    // The parent is read once; with no parent it stays null, and suppression and invalidation are
    // then skipped.
    this.parent = (ViewGroup) view.getParent();
    this.canSuppress = true;
    // Runs after canSuppress is set, since setParentSuppressed does nothing while that flag is
    // false.
    setParentSuppressed(true);
  }

  @Override // te3
  public final void OooO00o(NodeParent transition) {
    // Detaches this listener from the transition that reports through this callback.
    transition.removeListener(this);
  }

  @Override // te3
  public final void OooO0O0(NodeParent transition) {}

  @Override // te3
  public final void OooO0OO() {
    // Mirrors OooO0Oo below: this one lifts suppression and passes endVisibility, that one
    // suppresses and passes 0; both skip the visibility call once cancelled.
    setParentSuppressed(false);
    if (!cancelled) {
      ro3.OooO0O0(view, endVisibility);
    }
  }

  @Override // te3
  public final void OooO0Oo() {
    setParentSuppressed(true);
    if (!cancelled) {
      ro3.OooO0O0(view, 0);
    }
  }

  @Override // te3
  public final void OooO0o(NodeParent transition) {}

  public final void setParentSuppressed(boolean hidden) {
    if (canSuppress) {
      // Only a change of state calls ReflectionUtils.suppressLayout, and parentSuppressed is
      // updated only when a parent exists, so with no parent it stays false.
      if (parentSuppressed != hidden) {
        ViewGroup viewGroup = parent;
        if (viewGroup != null) {
          parentSuppressed = hidden;
          ReflectionUtils.suppressLayout(viewGroup, hidden);
        }
      }
    }
  }
}

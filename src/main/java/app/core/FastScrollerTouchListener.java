package app.core;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * Library copy (the fast scroller's handle drag), moved out of TouchListener where it was kind 6:
 * dragging the handle moves the list, and the handle shows while it is held. It reaches the
 * scroller's private state, so it stays out of the build; the served FastScroller does this work.
 */
public final class FastScrollerTouchListener implements View.OnTouchListener {
	public final Object target;

	public FastScrollerTouchListener(Object target) {
		this.target = target;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		FastScroller fastScroller = (FastScroller)target;
		
		fastScroller.requestDisallowInterceptTouchEvent(true);
		if(((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)))
		{
			if(fastScroller.titleProvider != null)
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// show the handle again if it was hidden
					if (fastScroller.viewProvider.getHandleBehavior() != null) {
						HandleVisibilityAnimator animator = (HandleVisibilityAnimator) fastScroller.viewProvider.getHandleBehavior().animationManager;
						((AnimatorSet) animator.hideAnimator).cancel();
						View animatedView = (View) animator.view;
						if (animatedView.getVisibility() == View.INVISIBLE) {
							animatedView.setVisibility(View.VISIBLE);
							animator.prepareAnimation();
							((AnimatorSet) animator.showAnimator).start();
						}
					}
				}
			}
			fastScroller.manuallyChangingPosition = true;
			float relativePos;
			float proportion;
			if(fastScroller.isVertical()) {
				float rawY = event.getRawY();
				int[] location = new int[2];
				location[0] = 0;
				location[1] = (int) fastScroller.handle.getY();
				((View) fastScroller.handle.getParent()).getLocationInWindow(location);
				relativePos = rawY - location[1];
				proportion = relativePos / (float)(fastScroller.getHeight() - fastScroller.handle.getHeight());
			} else { 
				float rawX = event.getRawX();
				int[] location = new int[2];
				location[0] = (int) fastScroller.handle.getX();
				location[1] = 0;
				((View) fastScroller.handle.getParent()).getLocationInWindow(location);
				relativePos = rawX - location[0];
				proportion = relativePos / (float)(fastScroller.getWidth() - fastScroller.handle.getWidth());
			}
			fastScroller.setScrollerPosition(proportion);
			FastScroller.setRecyclerViewPosition(fastScroller, proportion);
			return true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			fastScroller.manuallyChangingPosition = false;
			if(fastScroller.titleProvider != null)
			{
				// hide the handle after release
				if (fastScroller.viewProvider.getHandleBehavior() != null) {
					HandleVisibilityAnimator animator = (HandleVisibilityAnimator) fastScroller.viewProvider.getHandleBehavior().animationManager;
					animator.prepareAnimation();
					((AnimatorSet) animator.hideAnimator).start();
				}
			}
			return true;
		}
		return false;
	}
}

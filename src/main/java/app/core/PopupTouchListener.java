package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Library copy (a popup's press-and-hold), moved out of TouchListener where it was kind 7: a press
 * inside the showing popup schedules its pending action after 250 ms, and the release cancels it.
 * Nothing in the app creates it, and its holder type (DialogHolder) is missing, so it stays out of
 * the build.
 */
public final class PopupTouchListener implements View.OnTouchListener {
	public final Object target;

	public PopupTouchListener(Object target) {
		this.target = target;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int motionEvent = event.getAction();
		
		int touchX = (int) event.getX();
	    int touchY = (int) event.getY();

	    if(motionEvent == MotionEvent.ACTION_DOWN) {
	    	if (((DialogHolder)target).popup != null) {
		    	if(((DialogHolder)target).popup.isShowing()) {
			    			if ((touchX >= 0 && touchX < ((DialogHolder)target).popup.getWidth()) && (touchY >= 0 && touchY < ((DialogHolder)target).popup.getHeight())){
		                    	((DialogHolder)target).handler.postDelayed(((DialogHolder)target).pendingRunnable, 250);
		                    } 
			    	}
		    	}
	    	}
	    if (motionEvent == MotionEvent.ACTION_UP) {
	    	((DialogHolder)target).handler.removeCallbacks(((DialogHolder)target).pendingRunnable);
	    }  
		return false;
	}
}

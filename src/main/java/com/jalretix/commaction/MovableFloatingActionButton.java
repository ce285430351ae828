package com.jalretix.commaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draggable button. A drag moves it inside the parent, keeping its margins. A release within 10 px
 * of the press point on both axes counts as a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton  implements View.OnTouchListener  {

    public float offsetX, offsetY;
    public float downRawX, downRawY;

    public MovableFloatingActionButton(Context context , AttributeSet attributeSet) {
        super(context , attributeSet);
        this.setOnTouchListener(this);
        this.setVisibility(VISIBLE);
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // This stores the gap between the finger and the view's corner, so the view keeps its
            // grip point while dragging. For example, a view at x=100 pressed at raw x=130 gives
            // an offset of -30. Moving the finger to 200 puts the view at 170.
            offsetX = view.getX() - downRawX;
            offsetY = view.getY() - downRawY;
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();

            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = event.getRawX() + offsetX;
            newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin , newX); // Don't allow the FAB past the right hand side of the parent

            float newY = event.getRawY() + offsetY;
            newY = Math.max(layoutParams.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin , newY); // Don't allow the FAB past the bottom of the parent

            // A zero duration makes the move immediate. It moves the view's x/y properties, not
            // its layout params.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;

            // A release close to the press point counts as a click
            if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                return performClick();
            }
            return true;
        }
        else {
            // Other actions, such as cancel, fall through to the default touch handling.
            return onTouchEvent(event);
        }
    }
}

/*
 * Touch callbacks for a RecyclerView: decide whether to intercept an event, then handle it.
 */
package app.core;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchListener {

    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

    void onTouchEvent(MotionEvent motionEvent);
}

package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item clicks of the app's lists. Added to a RecyclerView, it turns a tap on a row into
 * handler.onItemClick(row position); set on a row view, a click gives the view's id to the owner
 * when that is a Handler. Made with a kind other than 0 and an owner, a click is
 * ItemClickListener4's click of that kind (1: a notification row).
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener, View.OnClickListener {

    /** What a list hands its clicked row position to. */
    public interface Handler {
        void onItemClick(int position);
    }

    public final Object owner;
    public final int kind;
    private GestureDetector detector;

    public ItemClickListener(Context context, Object handler) {
        this.owner = handler;
        this.kind = 0;
        if (context != null) {
            this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }
    }

    public ItemClickListener(int kind, Object owner) {
        this.owner = owner;
        this.kind = kind;
    }

    public ItemClickListener(View view, Object owner) {
        this(view.getContext(), owner);
    }

    private void dispatch(int at) {
        if (owner instanceof Handler && at != RecyclerView.NO_POSITION) {
            ((Handler) owner).onItemClick(at);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && detector != null && detector.onTouchEvent(e)) {
            dispatch(view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            // The (kind, owner) form is ItemClickListener4's click of that kind (1: a notification row).
            new ItemClickListener4(kind, owner).onClick(view);
            return;
        }
        dispatch(view.getId());
    }
}

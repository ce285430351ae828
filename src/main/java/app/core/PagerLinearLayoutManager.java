/*
 * LinearLayoutManager that lays out extra content sized from the host's calendar grid and
 * smooth-scrolls to a requested position with a ContextSmoothScroller.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagerLinearLayoutManager extends LinearLayoutManager {
    public final CalendarHost host;

    public final int orientation;

    /**
     * value is passed unchanged to the superclass constructor, while orientation is kept here only
     * to pick width or height.
     */
    public PagerLinearLayoutManager(CalendarHost host, int value, int orientation) {
        super(value);
        this.host = host;
        this.orientation = orientation;
    }

    // Reserves one full grid size of extra layout space on each side.
    @Override
    public final void calculateExtraLayoutSpace(RecyclerState state, int[] extraLayoutSpace) {
        // Orientation 0 uses the grid's width, any other value its height; e.g. a grid 1080 px
        // wide yields 1080 extra pixels before and after, and sizes are read on every call.
        if (this.orientation == 0) {
            extraLayoutSpace[0] = this.host.calendarGrid.getWidth();
            extraLayoutSpace[1] = this.host.calendarGrid.getWidth();
        } else {
            extraLayoutSpace[0] = this.host.calendarGrid.getHeight();
            extraLayoutSpace[1] = this.host.calendarGrid.getHeight();
        }
    }

    @Override
    public final void oo0o0Oo(RecyclerView recyclerView, int i) {
        ContextSmoothScroller linearSmoothScroller = new ContextSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll so the scroller knows which adapter
        // position to reach.
        linearSmoothScroller.targetPosition = i;
        startSmoothScroll(linearSmoothScroller);
    }
}

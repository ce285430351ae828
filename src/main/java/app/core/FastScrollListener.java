/*
 * Scroll listener that keeps a FastScroller's handle in step with a RecyclerView. Each scroll
 * event recomputes the scroll fraction and pushes it to the scroller. State changes between idle
 * and moving touch the scroller's view provider.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Iterator;

public final class FastScrollListener extends ScrollListener {
    public final FastScroller scroller;
    public final ArrayList pendingScrolls = new ArrayList();
    /**
     * Last state seen, where 0 is idle; it is compared with each new state to detect a start or
     * stop.
     */
    public int scrollState = 0;

    public FastScrollListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        FastScroller fastScroller = scroller;
        // Going to idle from moving, or the reverse, only dereferences the provider and its first
        // view. Nothing changes besides scrollState.
        if (newState == 0 && scrollState != 0) {
            ViewPairBase viewProvider = fastScroller.getViewProvider();
            viewProvider.getClass();
            if (viewProvider.getFirst() != null) {
                viewProvider.getFirst().getClass();
            }
        } else if (newState != 0 && scrollState == 0) {
            ViewPairBase viewProvider = fastScroller.getViewProvider();
            viewProvider.getClass();
            if (viewProvider.getFirst() != null) {
                viewProvider.getFirst().getClass();
            }
        }

        scrollState = newState;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FastScroller fastScroller = scroller;
        // Skipped when there is no handle, while the scroller itself is moving the list, or when
        // its list has no children.
        if (fastScroller.handle != null && !fastScroller.manuallyChangingPosition) {
            if (fastScroller.recyclerView.getChildCount() > 0) {
                updateScrollerPosition(recyclerView);
            }
        }
    }

    /**
     * The fraction is offset / (range - extent). For offset 300, range 1300 and extent 300, the
     * handle goes to 0.3. When range equals extent, float division gives NaN or infinity rather
     * than throwing.
     */
    public final void updateScrollerPosition(RecyclerView recyclerView) {
        float currentPosition;
        FastScroller fastScroller = scroller;
        if (fastScroller.isVertical()) {
            currentPosition = (float) recyclerView.computeVerticalScrollOffset();
            int scrollExtent = recyclerView.computeVerticalScrollExtent();
            int scrollRange = recyclerView.computeVerticalScrollRange();
            scrollRange -= scrollExtent;
            currentPosition /= (float) scrollRange;
        } else {
            currentPosition = (float) recyclerView.computeHorizontalScrollOffset();
            int scrollExtent = recyclerView.computeHorizontalScrollExtent();
            int scrollRange = recyclerView.computeHorizontalScrollRange();
            scrollRange -= scrollExtent;
            currentPosition /= (float) scrollRange;
        }
        fastScroller.setScrollerPosition(currentPosition);
        // Any registered entry is rejected
        Iterator iterator = pendingScrolls.iterator();
        // Runs after the position is set, so the handle already moved before any pending entry
        // throws.
        if (iterator.hasNext()) {
            throw ClassRegistry2.errorFromNext(iterator);
        }
    }
}

package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params that carry a span index and a span size.
 */
public final class SpanLayoutParams extends RecyclerView.LayoutParams {

    /**
     * Current span index of the LayoutParams holder.
     */
    public int spanIndex;

    /**
     * The number of spans represented by this view.
     */
    public int spanSize;

    /**
     * This and the two copy constructors leave both span fields at 0, the Java default, not -1.
     */
    public SpanLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Only this constructor sets the unassigned markers: index -1 and size 0.
     */
    public SpanLayoutParams(int width, int height) {
        super(width, height);
        spanIndex = -1;
        spanSize = 0;
    }

    public SpanLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public SpanLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

}

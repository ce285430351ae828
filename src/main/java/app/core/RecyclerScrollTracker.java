/*
 * Reports the end of a real scroll. onScrolled sets a flag on any nonzero movement. When the
 * scroll state becomes 0 with the flag set, the flag is cleared and onScrollEnded runs once.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollTracker extends ScrollListener {
    public final ScrollCallback callback;
    public boolean scrolled;

    public RecyclerScrollTracker(ScrollCallback callback) {
        this.callback = callback;
        this.scrolled = false;
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        // A change to state 0 without movement since the last report is ignored.
        if (newState == 0 && this.scrolled) {
            this.scrolled = false;
            this.callback.onScrollEnded();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with zero deltas, for example after a layout pass;
        // those calls do not count as scrolling.
        if (dx == 0 && dy == 0) {
            return;
        }
        this.scrolled = true;
    }
}

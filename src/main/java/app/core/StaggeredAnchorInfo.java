/*
 * Holds the anchor position, offset and flags tied to one staggered grid layout manager. The
 * constructor calls reset, so a new instance starts unset.
 */
package app.core;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredAnchorInfo {
    public int anchorOffset;
    public int anchorPosition;
    public boolean invalidated;
    public final StaggeredGridLayoutManager layoutManager;
    public boolean layoutFromEnd;
    public int[] spanPositions;
    public boolean valid;

    public StaggeredAnchorInfo(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.layoutManager = staggeredGridLayoutManager;
        reset();
    }

    public final void reset() {
        this.anchorPosition = -1;
        this.anchorOffset = Integer.MIN_VALUE;
        this.valid = false;
        this.layoutFromEnd = false;
        this.invalidated = false;
        int[] iArr = this.spanPositions;
        if (iArr != null) {
            // An existing span array is kept and refilled with -1, and a null array stays null.
            Arrays.fill(iArr, -1);
        }
    }
}

/*
 * Plain mutable record of indices, offsets, counts, positions and an item list; callers read and
 * write its public fields directly.
 */
package app.core;

import java.util.ArrayList;

public final class CollectionState {
    public int lastIndex;
    public int scrollOffset = 0;
    public int lastOffset;
    public int[] positions = null;
    public int count;
    public boolean wrapped;
    public int pendingCount = 0;
    public ViewMetrics parent;
    public final ArrayList items = new ArrayList();
    public int end;
    public int start;

    public CollectionState() {
    }
}

/*
 * Mutable holder for a RecyclerView together with its width, height, offset and changed flag.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState {
    public RecyclerView recyclerView;
    public int height;
    public boolean changed;
    public int offset;
    public int width;
}

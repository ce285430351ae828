/*
 * Holds a single RecyclerView reference set once at construction.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolder {
    public final RecyclerView recyclerView;
    public RecyclerViewHolder(RecyclerView recyclerView1) {
       recyclerView=recyclerView1;
    }

}

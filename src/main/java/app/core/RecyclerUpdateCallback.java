package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * RecyclerView's adapter-update callback (its kind of Capability, moved here from that class so
 * that Capability's other roles compile): it moves and marks the view holders of the RecyclerView
 * in mfloww. It reaches RecyclerView's private state (child helper, recycler, flags), which the
 * served RecyclerView keeps to itself, so it stays out of the build; the served RecyclerView does
 * this work itself.
 */
public final class RecyclerUpdateCallback {
    public final Object mfloww;

    public RecyclerUpdateCallback(RecyclerView owner) {
        this.mfloww = owner;
    }

    /**
     * Marks holders in the half-open range [positionStart, positionStart + itemCount) as changed.
     * For example, start 3 and count 2 touches positions 3 and 4.
     */
    public void markRangeChanged(int positionStart, Object payload, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) mfloww;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        int end = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.mChildHelper.getUnfilteredChildAt(i);
            ItemViewHolder3 childViewHolder = RecyclerView.getChildViewHolderInt(childAt);
            if (childViewHolder != null && !childViewHolder.isIgnored()) {
                int position = childViewHolder.position;
                if (position >= positionStart && position < end) {
                    childViewHolder.addFlags(2);
                    // A null payload sets 1024, and once 1024 is set later payloads are no longer
                    // stored for that holder.
                    if (payload == null) {
                        childViewHolder.addFlags(1024);
                    } else if ((childViewHolder.flags & 1024) == 0) {
                        // The payload list is created lazily, and the unmodifiable view wraps that
                        // same list, so both see every later add.
                        if (childViewHolder.payloads == null) {
                            ArrayList<Object> arrayList = new ArrayList<>();
                            childViewHolder.payloads = arrayList;
                            childViewHolder.unmodifiablePayloads = Collections.unmodifiableList(arrayList);
                        }
                        childViewHolder.payloads.add(payload);
                    }
                    ((BaseLayoutParams) childAt.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.mRecycler;
        ArrayList<ItemViewHolder3> cachedViews = recycler.cachedViews;
        // Walks the cache backwards so that recycling index i does not shift entries not yet
        // visited.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ItemViewHolder3 cachedHolder = cachedViews.get(index);
            if (cachedHolder != null) {
                int position = cachedHolder.position;
                if (position >= positionStart && position < end) {
                    cachedHolder.addFlags(2);
                    recycler.recycleCachedViewAt(index);
                }
            }
        }
        recyclerView.mItemsAddedOrRemoved = true;
    }

    /**
     * Shifts every attached and cached holder at or after positionStart by itemCount. For example,
     * start 5 and count 2 moves 5 to 7 and 6 to 8 and leaves 4 alone. Ignored holders are skipped
     * only in the attached pass.
     */
    public void onItemRangeChanged(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) mfloww;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemViewHolder3 viewHolder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (viewHolder != null && !viewHolder.isIgnored()) {
                int position = viewHolder.position;
                if (position >= positionStart) {
                    if (RecyclerView.sVerboseLoggingEnabled) {
                        viewHolder.toString();
                    }
                    viewHolder.offsetPosition(itemCount, false);
                    recyclerView.mState.mStructureChanged = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.mRecycler;
        ArrayList<ItemViewHolder3> cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemViewHolder3 cachedHolder = cachedViews.get(i);
            if (cachedHolder != null) {
                int position = cachedHolder.position;
                if (position >= positionStart) {
                    if (RecyclerView.sVerboseLoggingEnabled) {
                        cachedHolder.toString();
                    }
                    cachedHolder.offsetPosition(itemCount, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.mItemsChanged = true;
    }

    /**
     * Moves one item and shifts the inclusive range between the two positions by one. For example,
     * moving from 2 to 5 sends the holder at 2 to 5 and the holders at 3..5 to 2..4. Moving from 5
     * to 2 sends 5 to 2 and 2..4 to 3..5.
     */
    public void onItemMoved(int fromPosition, int toPosition) {
        int end;
        int start;
        int offset;
        RecyclerView recyclerView = (RecyclerView) mfloww;
        int childCount = recyclerView.mChildHelper.getUnfilteredChildCount();
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            offset = -1;
        } else {
            start = toPosition;
            end = fromPosition;
            offset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemViewHolder3 viewHolder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= start && position <= end) {
                    if (RecyclerView.sVerboseLoggingEnabled) {
                        viewHolder.toString();
                    }
                    // The position is compared before any offset is applied, so only the holder
                    // that started at fromPosition gets the full jump.
                    if (viewHolder.position == fromPosition) {
                        viewHolder.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        viewHolder.offsetPosition(offset, false);
                    }
                    recyclerView.mState.mStructureChanged = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.mRecycler;
        // Same bounds as above, computed again for the cache pass.
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            offset = -1;
        } else {
            start = toPosition;
            end = fromPosition;
            offset = 1;
        }
        ArrayList<ItemViewHolder3> cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemViewHolder3 cachedHolder = cachedViews.get(i);
            if (cachedHolder != null) {
                int position = cachedHolder.position;
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        cachedHolder.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        cachedHolder.offsetPosition(offset, false);
                    }
                    if (RecyclerView.sVerboseLoggingEnabled) {
                        cachedHolder.toString();
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.mItemsChanged = true;
    }

    /**
     * Types 1, 2, 4 and 8 each go to a different OoooOoo handler. Any other type is ignored.
     */
    public void dispatchUpdate(UpdateOp updateOp) {
        int type = updateOp.type;
        RecyclerView recyclerView = (RecyclerView) mfloww;
        if (type == 1) {
            recyclerView.mLayout.OoooOo0(updateOp.positionStart, updateOp.count);
        } else if (type == 2) {
            recyclerView.mLayout.Ooooo00(updateOp.positionStart, updateOp.count);
        } else if (type == 4) {
            recyclerView.mLayout.Ooooo0o(updateOp.positionStart, updateOp.count);
        } else if (type == 8) {
            recyclerView.mLayout.OoooOoo(updateOp.positionStart, updateOp.count);
        }
    }

    /**
     * Returns the first non-removed holder at the given position whose itemView is not in
     * mChildHelper.mHiddenViews. Otherwise returns null.
     */
    public ItemViewHolder3 findViewHolder(int key) {
        RecyclerView recyclerView = (RecyclerView) mfloww;
        int itemCntWithAddedToView = recyclerView.mChildHelper.getUnfilteredChildCount();
        ItemViewHolder3 target = null;
        for (int i = 0; i < itemCntWithAddedToView; i++) {
            ItemViewHolder3 viewHolder = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i));
            if (viewHolder != null && !viewHolder.isRemoved() && viewHolder.position == key) {
                if (!((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(viewHolder.itemView)) {
                    return viewHolder;
                }
                target = viewHolder;
            }
        }
        if (target == null) {
            return null;
        }
        if (!((ArrayList) recyclerView.mChildHelper.mHiddenViews).contains(target.itemView)) {
            return target;
        }
        boolean z = RecyclerView.o000O0O;
        return null;
    }
}

package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Describes an item view and metadata about its place within the RecyclerView.
 */
public abstract class ItemViewHolder3 {
    public final View itemView;
    public BaseRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    public int position;
    public int oldPosition;
    public long itemId;
    public int shadowPosition;
    public int preLayoutPosition;
    public ItemViewHolder3 shadowedHolder;
    public ItemViewHolder3 shadowingHolder;
    public List unmodifiedPayloads;
    public int recyclableCount;
    public ItemRecycler ownerRecycler;
    public boolean inChangeScrap;
    public int pendingPrefetch;
    public int wrappedPosition;
    public int flags;
    public ArrayList pendingPayloads;
    public WeakReference ownerRef;

    /**
     * Positions, the id and wrappedPosition start at -1, meaning unset. A null itemView is
     * rejected before any field refers to it.
     */
    public ItemViewHolder3(View itemView) {
        position = -1;
        oldPosition = -1;
        itemId = -1;
        shadowPosition = -1;
        preLayoutPosition = -1;
        shadowedHolder = null;
        shadowingHolder = null;
        pendingPayloads = null;
        unmodifiedPayloads = null;
        recyclableCount = 0;
        ownerRecycler = null;
        inChangeScrap = false;
        pendingPrefetch = 0;
        wrappedPosition = -1;
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public final void addFlags(int i) {
        flags = i | flags;
    }

    /**
     * Returns -1 unless the holder's adapter is the one now set on its RecyclerView and the
     * RecyclerView reports a position.
     */
    public final int getAbsoluteAdapterPosition() {
        if (adapter == null) {
            return -1;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return -1;
        }
        BaseRecyclerAdapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        int i = recyclerView.getAdapterPositionInRecyclerView(this);
        if (i == -1) {
            return -1;
        }
        if (this.adapter == adapter) {
            return i;
        }
        return -1;
    }

    /**
     * The pre-layout position wins while one is recorded. Otherwise the current position is
     * returned.
     */
    public final int getBindingAdapterPosition() {
        int i = preLayoutPosition;
        return i == -1 ? position : i;
    }

    /**
     * Returns unmodifiedPayloads only when bit 1024 is clear and pendingPayloads is non-empty. In
     * every other case it returns the shared immutable empty list, so callers must not add to the
     * result.
     */
    public final List getUnmodifiedPayloads() {
        if ((flags & 1024) == 0) {
            ArrayList arrayList = pendingPayloads;
            if (arrayList != null && arrayList.size() != 0) {
                return unmodifiedPayloads;
            }
        }
        return EMPTY_LIST;
    }

    public final boolean isBound() {
        return (flags & 1) != 0;
    }

    /**
     * A view with no parent counts as not attached elsewhere.
     */
    public final boolean isAttachedToOtherParent() {
        return itemView.getParent() != null && itemView.getParent() != recyclerView;
    }

    public final boolean isInvalid() {
        return (flags & 4) != 0;
    }

    /**
     * A holder is recyclable only while setIsRecyclable has not set bit 16 and the view has no
     * transient state.
     */
    public final boolean isRecyclable() {
        if ((flags & 16) == 0) {
            WeakHashMap map = ViewTags.viewMap;
            if (!itemView.hasTransientState()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isScrap() {
        return ownerRecycler != null;
    }

    public final boolean isTmpDetached() {
        return (flags & 256) != 0;
    }

    public final boolean needsUpdate() {
        return (flags & 2) != 0;
    }


    public static final List EMPTY_LIST = Collections.emptyList();

    /**
     * Must not run while temp-detached; with debug assertions on, it throws. The payload list
     * object is kept and only emptied, so later use reuses it.
     */
    public final void resetInternal() {
        if (RecyclerView.sDebugAssertionsEnabled && isTmpDetached()) {
            throw new IllegalStateException("Attempting to reset temp-detached ViewHolder: " + this + ". ViewHolders should be fully detached before resetting.");
        }
        this.flags = 0;
        this.position = -1;
        this.oldPosition = -1;
        this.itemId = -1L;
        this.preLayoutPosition = -1;
        this.recyclableCount = 0;
        this.shadowedHolder = null;
        this.shadowingHolder = null;
        ArrayList arrayList = this.pendingPayloads;
        if (arrayList != null) {
            arrayList.clear();
        }
        this.flags &= -1025;
        this.pendingPrefetch = 0;
        this.wrappedPosition = -1;
        RecyclerView.clearNestedRecyclerViewIfNotNested(this);
    }

    /**
     * The first offset saves the original position into oldPosition and preLayoutPosition, and
     * later offsets keep those saved values. For example, position 5 offset by 2 with z true gives
     * oldPosition 5, preLayoutPosition 7 and position 7. With z false, preLayoutPosition stays 5.
     */
    public final void offsetPosition(int i, boolean z) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        if (preLayoutPosition == -1) {
            preLayoutPosition = position;
        }
        if (z) {
            preLayoutPosition += i;
        }
        position += i;
        if (itemView.getLayoutParams() != null) {
            ((BaseLayoutParams) itemView.getLayoutParams()).insetsDirty = true;
        }
    }

    /**
     * Calls nest as a counter: false increments and true decrements. Bit 16 is set when the count
     * goes from 0 to 1 and cleared when it returns to 0. Below 0 the count clamps to 0, and it
     * throws only with debug assertions on. For example, false, false, true leaves the count at 1
     * with bit 16 still set.
     */
    public final void setIsRecyclable(boolean z) {
        int i = recyclableCount;
        recyclableCount = z ? i - 1 : i + 1;
        int i2 = recyclableCount;
        if (i2 < 0) {
            recyclableCount = 0;
            if (RecyclerView.sDebugAssertionsEnabled) {
                throw new RuntimeException("isRecyclable decremented below 0: unmatched pair of setIsRecyable() calls for " + this);
            }
            toString();
        } else if (!z && i2 == 1) {
            flags |= 16;
        } else if (z && i2 == 0) {
            flags &= -17;
        }
        if (RecyclerView.sVerboseLoggingEnabled) {
            toString();
        }
    }

    public final boolean isIgnored() {
        return (flags & 128) != 0;
    }

    public final boolean needsFullUpdate() {
        return (flags & 32) != 0;
    }

    @Override
    public final String toString() {
        // An anonymous subclass has an empty simple name, so it prints as ViewHolder.
        StringBuilder sb = new StringBuilder((getClass().isAnonymousClass() ? "ViewHolder" : getClass().getSimpleName()) + "{" + Integer.toHexString(hashCode()) + " position=" + position + " id=" + itemId + ", oldPos=" + oldPosition + ", pLpos:" + preLayoutPosition);
        if (isScrap()) {
            sb.append(" scrap ");
            sb.append(inChangeScrap ? "[changeScrap]" : "[attachedScrap]");
        }
        if (isInvalid()) {
            sb.append(" invalid");
        }
        if (!isBound()) {
            sb.append(" unbound");
        }
        if ((flags & 2) != 0) {
            sb.append(" update");
        }
        if (isRemoved()) {
            sb.append(" removed");
        }
        if (isIgnored()) {
            sb.append(" ignored");
        }
        if (isTmpDetached()) {
            sb.append(" tmpDetached");
        }
        if (!isRecyclable()) {
            sb.append(" not recyclable(" + recyclableCount + ")");
        }
        if ((flags & 512) != 0 || isInvalid()) {
            sb.append(" undefined adapter position");
        }
        if (itemView.getParent() == null) {
            sb.append(" no parent");
        }
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Per-item state a RecyclerView adapter keeps: current, old and pre-layout positions, item id,
 * links to the holder it shadows or is shadowed by, scrap ownership and a bit mask of flags. Each
 * boolean check tests one bit of flags, as toString shows when it lists them: 1 bound, 2 update, 4
 * invalid, 8 removed, 128 ignored, 256 temp-detached. offsetPosition moves positions during
 * layout, and resetInternal returns a fully detached holder to its unset state, with -1 meaning no
 * value for positions and id.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describes an item view and metadata about its place within the RecyclerView.
 */
public abstract class ItemViewHolder3 extends RecyclerView.ViewHolder {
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
    public RecyclerView.Recycler ownerRecycler;
    public boolean inChangeScrap;
    public int pendingPrefetch;
    public int wrappedPosition;
    public int flags;
    public ArrayList pendingPayloads;
    public WeakReference ownerRef;

    /**
     * The superclass constructor runs before the null check; positions, id and wrapped position
     * all start at -1.
     */
    public ItemViewHolder3(View itemView) {
        super(itemView);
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

    /**
     * Ors the bits in, so flags already set stay set; resetInternal is what clears them.
     */
    public final void addFlags(int i) {
        flags = i | flags;
    }

    /**
     * Gives the stored payload list only while bit 1024 is clear and pendingPayloads holds at
     * least one entry; otherwise, including when pendingPayloads is null, it gives the shared
     * empty list.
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
     * True when the view sits in some parent other than this holder's recyclerView; a view with no
     * parent counts as not attached elsewhere.
     */
    public final boolean isAttachedToOtherParent() {
        return itemView.getParent() != null && itemView.getParent() != recyclerView;
    }

    public final boolean isInvalid() {
        return (flags & 4) != 0;
    }
    /**
     * Holding a recycler reference is what marks the holder as scrap; inChangeScrap then decides
     * which scrap list toString reports.
     */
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
     * Fails fast on a temp-detached holder, which must be fully detached first; pending payloads
     * are emptied in place rather than replaced.
     */
    public final void resetInternal() {
        if (isTmpDetached()) {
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
        // A nested RecyclerView that is no longer inside this item view is forgotten.
        View nested = this.ownerRef == null ? null : (View) this.ownerRef.get();
        // Walks upward from the referenced view; reaching itemView keeps the reference, while a
        // parent that is not a View ends the walk with null and clears it.
        while (nested != null && nested != this.itemView) {
            nested = nested.getParent() instanceof View ? (View) nested.getParent() : null;
        }
        if (nested == null) {
            this.ownerRef = null;
        }
    }

    /**
     * Example: with position 5, offset 2 and the second argument true, the result is oldPosition
     * 5, preLayoutPosition 7 and position 7; with false, preLayoutPosition stays 5. The old and
     * pre-layout values are captured only while still -1, so repeated offsets keep the first
     * position.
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
        // The decoration insets are worked out again on the next layout.
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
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
        // Bit 512 or the invalid bit marks the adapter position as unknown.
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

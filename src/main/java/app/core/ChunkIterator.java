/*
 * Yields a ByteRope's bytes one at a time by walking its leaves in order. NodeIterator supplies
 * each leaf and a LeafIterator reads the current one. hasNext depends only on a countdown that
 * starts at the root's total length.
 */
package app.core;

import java.util.Iterator;

public final class ChunkIterator implements Iterator {
    public LeafIterator current;
    public final NodeIterator source;
    public int remaining;

    public ChunkIterator(ByteRope root) {
        this.source = new NodeIterator(root);
        LiteralByteString leaf = this.source.nextLeaf();
        this.current = new LeafIterator(leaf);
        this.remaining = root.totalLength;
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        // Moves to the next leaf once the current one is used up. With leaves of lengths 2 and 3,
        // remaining starts at 5 and the third call to next() switches leaves.
        if (!this.current.hasNext()) {
            LiteralByteString leaf = this.source.nextLeaf();
            this.current = new LeafIterator(leaf);
        }
        this.remaining--;
        return this.current.nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

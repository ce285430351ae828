package app.core;

import java.util.NoSuchElementException;

/**
 * Reads the bytes of one leaf of a rope, first to last.
 */
public final class LeafIterator {
    public final LiteralByteString leaf;
    public int position;

    public LeafIterator(LiteralByteString leaf) {
        this.leaf = leaf;
    }

    public boolean hasNext() {
        return position < leaf.bytes.length;
    }

    public byte nextByte() {
        if (position >= leaf.bytes.length) {
            throw new NoSuchElementException();
        }
        return leaf.bytes[position++];
    }
}

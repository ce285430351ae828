/*
 * Tracks a position in a trie: reset returns cursor to start with depth zero and state one, and
 * isEmojiSequence judges the node reached.
 */
package app.core;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {

    public final TrieNode start;
    public int state = 1;
    public TrieNode cursor;
    public int depth;
    public TrieNode pending;
    public int lastCodePoint;

    public EmojiSequenceReader(TrieNode start) {
        this.start = start;
        this.cursor = start;
    }

    public final void reset() {
        this.state = 1;
        this.cursor = this.start;
        this.depth = 0;
    }

    public final boolean isEmojiSequence() {
        MetadataTable buf = this.cursor.data.getMetadata();
        int off = buf.readShort(6);
        // Zero here skips the lookup; otherwise a nonzero byte at off plus tagKey returns true,
        // and a zero byte falls through to the U+FE0F test.
        if (off != 0) {
            if (((ByteBuffer) buf.backingCollection).get(off + buf.tagKey) != 0) return true;
        }
        // U+FE0F (variation selector-16) requests emoji presentation
        return this.lastCodePoint == 65039;
    }
}

/*
 * Immutable value object pairing a SessionRecord with an index, a long timestamp and an int flags
 * value, all set once in the constructor.
 */
package app.core;

public final class ChunkInfo {
    public final SessionRecord source;
    public final int index;
    public final long timestamp;
    public final int flags;

    public ChunkInfo(SessionRecord file, int i, long offset, int flag) {
        this.source = file;
        this.index = i;
        this.timestamp = offset;
        this.flags = flag;
    }
}

package app.core;

/**
 * Where emptied buffer segments go. Buffers here make each new segment themselves (Buffer2.writableSegment) and
 * take none from a pool, so a returned segment is simply left for the garbage collector.
 */
public class SegmentPool {
    public static void recycle(Segment segment) {
        segment.next = null;
        segment.prev = null;
    }
}

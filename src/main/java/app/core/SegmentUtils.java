/*
 * Shared segment constants, plus helpers that tell the Preconditions3.sentinel object apart from
 * real values.
 */
package app.core;

public abstract class SegmentUtils {
    public static final SegmentMarker EMPTY_SEGMENT = new SegmentMarker(1);
    public static final SegmentLock SEGMENT_LOCK = new SegmentLock();

    /**
     * Casts the value to CancellationCause. The sentinel throws IllegalStateException, and any
     * other value of the wrong type throws ClassCastException.
     */
    public static final CancellationCause asSegment(Object obj) {
        if (obj == Preconditions3.sentinel) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (CancellationCause) obj;
    }

    public static final boolean isSentinel(Object obj) {
        return obj == Preconditions3.sentinel;
    }
}

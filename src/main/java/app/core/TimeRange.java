/*
 * Immutable holder of a long start and end; the kind argument is not kept.
 */
package app.core;

public final class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(int kind, long start, long end) {
        this.start = start;
        this.end = end;
    }
}

/*
 * Supplies a duration in milliseconds, a CaptureTags snapshot and an index.
 */
package app.core;

public interface SnapshotSource {

    long getDurationMillis();

    CaptureTags getSnapshot();

    int getIndex();
}

/*
 * Adapts a CaptureMetadata to the SnapshotSource interface. The index is always 0, the snapshot is
 * the metadata's exposure state, and the duration is read from the metadata's timestamp.
 */
package app.core;

public final class CacheEntry implements SnapshotSource {
    public final CaptureMetadata delegate;

    public CacheEntry(CaptureMetadata captureMetadata) {
        this.delegate = captureMetadata;
    }

    @Override // app.core.SnapshotSource
    public final int getIndex() {
        return 0;
    }

    @Override // app.core.SnapshotSource
    public final CaptureTags getSnapshot() {
        return this.delegate.getExposureState();
    }

    @Override // app.core.SnapshotSource
    public final long getDurationMillis() {
        return this.delegate.getTimestamp();
    }
}

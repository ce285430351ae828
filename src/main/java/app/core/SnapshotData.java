package app.core;

/** SnapshotData: written from what its callers use. */
public interface SnapshotData {
}

package app.core;

public interface SnapshotSource {

    long getDurationMillis();

    Snapshot getSnapshot();

    int getIndex();
}

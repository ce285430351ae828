package app.core;

public final class PooledRecord {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int count;
    public ViewPosition first;
    public ViewPosition second;

    // Reuses a pooled instance when one is available
    public static PooledRecord obtain() {
        PooledRecord record = (PooledRecord) POOL.acquire();
        // Reused records keep their old fields; new ones start with count 0 and null positions.
        return record == null ? new PooledRecord() : record;
    }
}

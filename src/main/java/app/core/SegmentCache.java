package app.core;

/** SegmentCache: written from what its callers use. */
public class SegmentCache {
    public void complete(DiskEditor a0, boolean a1) {}
    public boolean discardWrites;
}

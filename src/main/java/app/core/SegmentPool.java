package app.core;

/** SegmentPool: written from what its callers use. */
public class SegmentPool {
    public static void recycle(Object a0) {}
}

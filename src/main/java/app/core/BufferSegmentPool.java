package app.core;

/** BufferSegmentPool: written from what its callers use. */
public class BufferSegmentPool {
    public static void recycle(Object a0) {}
}

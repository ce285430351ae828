package app.core;

/** BufferSegment: written from what its callers use. */
public class BufferSegment {
    public boolean pos;
    public int limit;
    public Object data;
    public Object pop() { return null; }
}

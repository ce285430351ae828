package app.core;

/** BufferSegment: written from what its callers use. */
public class BufferSegment {
    public int pos;
    public int limit;
    public Object data;
    public Segment pop() { return null; }
}

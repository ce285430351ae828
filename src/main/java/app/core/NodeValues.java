package app.core;

/** NodeValues: written from what its callers use. */
public class NodeValues {
    public Object keys() { return null; }
    public Object map;
}

package app.core;

import java.util.Collection;

/** NodeValues: written from what its callers use. */
public class NodeValues {
    public Object keys() { return null; }
    public Object map;
    public Collection entrySet() { return null; }
    public Object size() { return null; }
}

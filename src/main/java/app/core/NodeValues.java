package app.core;

import java.util.Collection;

/** NodeValues: written from what its callers use. */
public abstract class NodeValues {
    public abstract Object keys();
    public Object map;
    public abstract Collection entrySet();
    public abstract Object size();
}

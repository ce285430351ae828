package app.core;

/** ChainRoot: written from what its callers use. */
public class ChainRoot {
    public ChainRoot(Object a0) {}
    protected ChainRoot() {}
}

package app.core;

/** MapWrapper: written from what its callers use. */
public class MapWrapper {
    public MapWrapper(Object a0) {}
    protected MapWrapper() {}
}

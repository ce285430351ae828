package app.core;

/** LevelMarker: written from what its callers use. */
public class LevelMarker {
    public LevelMarker(Object a0) {}
    protected LevelMarker() {}
}

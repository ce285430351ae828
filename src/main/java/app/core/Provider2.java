package app.core;

/** Provider2: written from what its callers use. */
public class Provider2 {
    public Provider2() {}
    public MarkerInterface3 get() { return null; }
}

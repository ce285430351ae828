package app.core;

/** StateFactory: written from what its callers use. */
public class StateFactory {
    public StateFactory(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {}
    protected StateFactory() {}
}

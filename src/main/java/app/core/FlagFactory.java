package app.core;

/** FlagFactory: written from what its callers use. */
public class FlagFactory {
    public FlagFactory(Object a0, Object a1, Object a2) {}
    protected FlagFactory() {}
    public Flag createFlag(String a0, boolean a1) { return null; }
}

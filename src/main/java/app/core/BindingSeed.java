package app.core;

/** BindingSeed: written from what its callers use. */
public class BindingSeed {
    public BindingSeed(Object a0) {}
    protected BindingSeed() {}
}

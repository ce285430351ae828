package app.core;

/** ChainSeed: written from what its callers use. */
public class ChainSeed {
    public ChainSeed(Object a0) {}
    protected ChainSeed() {}
}

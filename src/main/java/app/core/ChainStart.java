package app.core;

/** ChainStart: written from what its callers use. */
public class ChainStart {
    public ChainStart(Object a0) {}
    protected ChainStart() {}
}

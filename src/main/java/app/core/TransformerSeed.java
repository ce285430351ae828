package app.core;

/** TransformerSeed: written from what its callers use. */
public class TransformerSeed {
    public TransformerSeed(Object a0) {}
    protected TransformerSeed() {}
}

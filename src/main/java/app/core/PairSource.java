package app.core;

/** PairSource: written from what its callers use. */
public class PairSource {
    public int pairCount;
    public Object[] keysAndValues;
}

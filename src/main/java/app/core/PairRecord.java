package app.core;

/** PairRecord: written from what its callers use. */
public class PairRecord {
    public PairRecord() {}
    public Object key;
    public Object value;
}

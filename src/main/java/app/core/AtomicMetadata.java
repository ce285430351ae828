package app.core;

/** AtomicMetadata: written from what its callers use. */
public class AtomicMetadata {
    public boolean getBooleanFlag(String a0, Object a1) { return false; }
}

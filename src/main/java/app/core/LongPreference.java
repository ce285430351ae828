package app.core;

/** LongPreference: written from what its callers use. */
public class LongPreference extends FirstOpenTimeStore {
    public LongPreference(Object a0, Object a1, Object a2) {}
    protected LongPreference() {}
    public Long get() { return null; }
    public Object set(long a0) { return null; }
}

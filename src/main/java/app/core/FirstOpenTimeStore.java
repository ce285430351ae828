package app.core;

/** FirstOpenTimeStore: written from what its callers use. */
public class FirstOpenTimeStore {
    public long read() { return 0L; }
    public void write(long a0) {}
}

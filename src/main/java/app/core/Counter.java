package app.core;

/** Counter: written from what its callers use. */
public class Counter {
    public Counter(Object a0) {}
    protected Counter() {}
}

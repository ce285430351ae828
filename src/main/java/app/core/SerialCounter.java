package app.core;

/** SerialCounter: written from what its callers use. */
public class SerialCounter {
    public SerialCounter(Object a0) {}
    protected SerialCounter() {}
}

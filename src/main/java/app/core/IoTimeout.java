package app.core;

/** IoTimeout: written from what its callers use. */
public class IoTimeout {
    public void throwIfReached() {}
}

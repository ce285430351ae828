package app.core;

/** KeySetView: written from what its callers use. */
public class KeySetView<T> {
    public KeySetView(Object a0) {}
    protected KeySetView() {}
}

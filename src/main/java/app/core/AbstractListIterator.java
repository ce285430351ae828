package app.core;

/** AbstractListIterator: written from what its callers use. */
public class AbstractListIterator {
    public AbstractListIterator(int a0) {}
    protected AbstractListIterator() {}
}

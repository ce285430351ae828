package app.core;

/** ImmutableListIterator: written from what its callers use. */
public class ImmutableListIterator extends AbstractListIterator {
    public ImmutableListIterator(Object a0, Object a1) {}
    protected ImmutableListIterator() {}
}

package app.core;

/** EntryValueIterator: written from what its callers use. */
public class EntryValueIterator {
    public EntryValueIterator(Object a0) {}
    protected EntryValueIterator() {}
}

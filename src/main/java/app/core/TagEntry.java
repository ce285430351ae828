package app.core;

/** TagEntry: written from what its callers use. */
public class TagEntry {
    public TagEntry(Object a0) {}
    protected TagEntry() {}
}

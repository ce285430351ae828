package app.core;

/** EntryListView: written from what its callers use. */
public class EntryListView {
    public EntryListView(Object a0) {}
    protected EntryListView() {}
}

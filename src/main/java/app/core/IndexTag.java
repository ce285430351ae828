package app.core;

/** IndexTag: written from what its callers use. */
public class IndexTag {
    public IndexTag(Object a0) {}
    protected IndexTag() {}
}

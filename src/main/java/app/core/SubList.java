package app.core;

/** SubList: written from what its callers use. */
public class SubList {
    public SubList(Object a0, Object a1, Object a2) {}
    protected SubList() {}
}

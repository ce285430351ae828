package app.core;

/** ListFlagHolder: written from what its callers use. */
public class ListFlagHolder {
    public ListFlagHolder(Object a0, Object a1, Object a2, Object a3) {}
    protected ListFlagHolder() {}
}

package app.core;

/** ReadOnlyStringList: written from what its callers use. */
public class ReadOnlyStringList {
    public ReadOnlyStringList(Object a0) {}
    protected ReadOnlyStringList() {}
}

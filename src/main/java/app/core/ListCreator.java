package app.core;

/** ListCreator: written from what its callers use. */
public class ListCreator {
    public ListCreator(Object a0) {}
    protected ListCreator() {}
    public static void writeParcelable(Object a0, Object a1, Object a2) {}
}

package app.core;

/** WrappedList: written from what its callers use. */
public class WrappedList {
    public Object reverse_items;
}

package app.core;

/** DescriptorState: written from what its callers use. */
public class DescriptorState {
    public static void finish(Object a0) {}
    public static Object annotate(Object a0, Object a1) { return null; }
    public static Object tagged(Object a0, Object a1) { return null; }
}

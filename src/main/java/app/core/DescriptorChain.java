package app.core;

/** DescriptorChain: written from what its callers use. */
public class DescriptorChain {
    public static Object finish(Object a0) { return null; }
    public static Object attach(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}

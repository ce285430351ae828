package app.core;

/** ClassTransformer: written from what its callers use. */
public class ClassTransformer {
    public ClassTransformer(Object a0) {}
    protected ClassTransformer() {}
    public static Object applyTo(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
    public static int register(Object a0) { return 0; }
}

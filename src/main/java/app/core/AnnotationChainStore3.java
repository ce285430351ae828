package app.core;

/** AnnotationChainStore3: written from what its callers use. */
public class AnnotationChainStore3 {
    public static Object register(Object a0) { return null; }
    public static Object add(Object a0, Object a1) { return null; }
    public static Object nest(Object a0, Object a1) { return null; }
}

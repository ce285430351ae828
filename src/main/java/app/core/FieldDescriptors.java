package app.core;

/** FieldDescriptors: written from what its callers use. */
public class FieldDescriptors {
    public static Object build(Object a0) { return null; }
    public static Object withProperty(Object a0, Object a1) { return null; }
    public static Object nextTag(Object a0, Object a1) { return null; }
    public static Object finish(Object a0) { return null; }
    public static Object withType(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
    public static Object annotate(Object a0, Object a1) { return null; }
    public static Object withTag(Object a0, Object a1) { return null; }
}

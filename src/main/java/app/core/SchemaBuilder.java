package app.core;

/** SchemaBuilder: written from what its callers use. */
public class SchemaBuilder {
    public static Object finish(Object a0) { return null; }
    public static Object annotate(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}

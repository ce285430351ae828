package app.core;

/** SchemaHelpers: written from what its callers use. */
public class SchemaHelpers {
    public static void mergeUnknownFields(Object a0, Object a1, Object a2) {}
}

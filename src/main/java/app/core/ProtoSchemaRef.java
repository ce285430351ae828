package app.core;

/** ProtoSchemaRef: written from what its callers use. */
public class ProtoSchemaRef {
    public static Object checkMutable(Object a0) { if (a0 == null) throw new NullPointerException(); return a0; }
}

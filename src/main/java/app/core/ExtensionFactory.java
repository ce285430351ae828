package app.core;

/** ExtensionFactory: written from what its callers use. */
public class ExtensionFactory {
    public static EnumFieldAccessor createBinding(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) { return null; }
    public static EnumFieldAccessor createEmptyBinding(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
}

package app.core;

/** ElementTypeInfo: written from what its callers use. */
public class ElementTypeInfo {
    public ElementTypeInfo(Object a0, Object a1, Object a2) {}
    protected ElementTypeInfo() {}
    public Object delegate;
}

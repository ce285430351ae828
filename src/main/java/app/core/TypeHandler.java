package app.core;

/** TypeHandler: written from what its callers use. */
public class TypeHandler {
    public TypeHandler(Object a0) {}
    protected TypeHandler() {}
}

package app.core;

/** TypeSpec: written from what its callers use. */
public class TypeSpec {
    public TypeSpec(Object a0) {}
    protected TypeSpec() {}
}

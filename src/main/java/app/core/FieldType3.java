package app.core;

/** FieldType3: written from what its callers use. */
public abstract class FieldType3 {
    public abstract Object dynamicMethod(int a0);
    public abstract void makeImmutable();
    public Object unknownFields;
    public Object ProtoCharsets;
}

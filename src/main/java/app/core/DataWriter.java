package app.core;

/** DataWriter: written from what its callers use. */
public abstract class DataWriter {
    public abstract Object add(Object a0, Object a1);
    public abstract void writeField(FieldDescriptor a0, Long a1);
}

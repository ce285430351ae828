package app.core;

/** DataWriter: written from what its callers use. */
public class DataWriter {
    public Object add(Object a0, Object a1) { return null; }
    public void writeField(FieldDescriptor a0, Long a1) {}
}

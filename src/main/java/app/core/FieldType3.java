package app.core;

/** FieldType3: written from what its callers use. */
public class FieldType3 {
    public static void registerDefaultInstance(Object a0, Object a1) {}
    public static boolean isInitialized(Object a0, Object a1) { return false; }
    public boolean isMutable() { return false; }
    public FieldType3 newMutableCopy() { return null; }
    public Object dynamicMethod(int a0) { return null; }
    public void makeImmutable() {}
    public Object getDefaultInstance() { return null; }
    public Object unknownFields;
    public Object invokeMethod(int a0) { return null; }
    public Object bytesList;
    public Object ProtoCharsets;
    public static boolean isInitialized() { return false; }
}

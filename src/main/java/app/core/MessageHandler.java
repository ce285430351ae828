package app.core;

/** MessageHandler: written from what its callers use. */
public interface MessageHandler {
    default FieldType3 getDefaultInstance() { return null; }
    default void writeTo(Object a0, Object a1) {}
    default void mergeFrom(Object a0, FieldReader a1, ExtensionLookup a2) {}
    default void copy(Object a0, Object a1) {}
    default void makeImmutable(Object a0) {}
    default boolean equalsFor(FieldType3 a0, FieldType3 a1) { return false; }
    default int hashCodeOf(FieldType3 a0) { return 0; }
    default int getSerializedSize(FieldType3 a0) { return 0; }
    default boolean isInitialized(Object a0) { return false; }
}

/*
 * A singleton pair consumer whose accept throws the failure built from its first argument. Loading
 * the class assembles a descriptor chain from tag 1 with index 2.
 */
package app.core;

public final class ThrowingCallback3 implements ObjectPairConsumer {
    public static final ThrowingCallback3 INSTANCE = new ThrowingCallback3();

    // Builds the field descriptors when the class is loaded
    static {
        FieldDescriptors.finish(FieldDescriptors.withType(FieldMarker.class,
                FieldDescriptors.withIndex(FieldDescriptors.withType(FieldMarker.class, new FieldTag(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw Failures.unexpected(value);
    }
}

/*
 * A singleton pair consumer whose accept throws whatever Failures.unexpected builds from the first
 * argument. Its class initializer assembles a descriptor chain from tag 1 with indices 2 and 3.
 */
package app.core;

public final class ThrowingBiConsumer4 implements ObjectPairConsumer {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    // Builds the field descriptors when the class is loaded
    static {
        FieldDescriptors.finish(FieldDescriptors.withType(FieldMarker.class,
                FieldDescriptors.withIndex(FieldDescriptors.withType(FieldMarker.class,
                        FieldDescriptors.withIndex(FieldDescriptors.withType(FieldMarker.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw Failures.unexpected(value);
    }
}

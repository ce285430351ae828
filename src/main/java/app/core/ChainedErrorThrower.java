/*
 * An ObjectHandler whose accept always throws the ClassCastException built from the error argument
 * and ignores the second argument. One shared instance is exposed, and class loading builds a
 * field descriptor for tags 1 to 4.
 */
package app.core;

public final class ChainedErrorThrower implements ObjectHandler {
    public static final ChainedErrorThrower INSTANCE = new ChainedErrorThrower();

    // Builds a descriptor for field tags 1 to 4; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(FieldTag.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(FieldTag.class,
                        FieldDescriptors.nextTag(FieldDescriptors.withProperty(FieldTag.class,
                                FieldDescriptors.nextTag(FieldDescriptors.withProperty(FieldTag.class, new FieldTagValue(1)), 2)), 3)),
                4)));
    }

    @Override
    public final void accept(Object error, Object throwable) {
        // Never returns normally; the throw is how every call ends.
        throw ExceptionFactory.newClassCastException(error);
    }
}

package app.core;

/**
 * Every call throws, so this handler never accepts a value; the exception is built from the error
 * argument and throwable is ignored.
 */
public final class ErrorRethrower implements ObjectHandler {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    // Builds a descriptor for field tags 1 and 2; the result is not kept.
    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(FieldTag.class,
                FieldDescriptors.nextTag(FieldDescriptors.withProperty(FieldTag.class, new FieldTagValue(1)), 2)));
    }

    @Override
    public final void accept(Object error, Object throwable) {
        throw ExceptionFactory.newClassCastException(error);
    }
}

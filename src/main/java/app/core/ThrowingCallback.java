/*
 * A Consumer whose accept always throws the exception that ExceptionFactory builds from its first
 * argument. Loading the class registers protobuf annotation metadata for Marker11.
 */
package app.core;

public final class ThrowingCallback implements Consumer {
    // Singleton instance

    public static final ThrowingCallback instance = new ThrowingCallback();

    static {
        Class<Marker11> type = Marker11.class;
        ClassRegistry2.finish(ClassRegistry2.annotate(Marker11.class,
                ClassRegistry2.withIndex(ClassRegistry2.annotate(type, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object self, Object destFormat) {
        throw ExceptionFactory.newClassCastException(self);
    }
}

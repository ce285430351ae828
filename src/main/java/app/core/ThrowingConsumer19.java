/*
 * Singleton consumer whose accept always throws; loading the class also registers the Marker11
 * type with ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumer19 implements Consumer {
    public static final ThrowingConsumer19 INSTANCE =
            new ThrowingConsumer19();
    
    // Always fails with the exception built from the first argument.
    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
    
    static {
        Class<Marker11> type = Marker11.class;
        // Runs once, when the class is initialized, for example on first access to INSTANCE.
        ClassRegistry2.register(ClassRegistry2.bindType(type, ClassRegistry2.withArity(ClassRegistry2.bindType(type, new ProtobufAnnotation(1)), 2)));
    }
}

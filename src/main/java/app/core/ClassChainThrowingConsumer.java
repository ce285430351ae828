/*
 * Rejects every value passed to accept by throwing the ClassCastException built by
 * ExceptionFactory. When the class loads, it registers one chain on Marker11 that wraps a
 * ProtobufAnnotation(1) in four link calls, with orders 2, 3 and 4 applied outward.
 */
package app.core;

public final class ClassChainThrowingConsumer implements Consumer {
    public static final ClassChainThrowingConsumer INSTANCE = new ClassChainThrowingConsumer();

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.newClassCastException(value);
    }

    static {
        Class<?> cls = Marker11.class;
        ClassRegistry2.register(ClassRegistry2.link(cls,
                ClassRegistry2.withOrder(ClassRegistry2.link(cls,
                        ClassRegistry2.withOrder(ClassRegistry2.link(cls,
                                ClassRegistry2.withOrder(ClassRegistry2.link(cls,
                                        new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }
}

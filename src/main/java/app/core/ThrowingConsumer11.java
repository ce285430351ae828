/*
 * Rejects every value passed to accept by throwing the ClassCastException built by
 * ExceptionFactory. When the class loads, it registers a single link of Marker11 with a
 * ProtobufAnnotation(1).
 */
package app.core;

public final class ThrowingConsumer11 implements Consumer {
    public static final ThrowingConsumer11 INSTANCE = new ThrowingConsumer11();

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.newClassCastException(value);
    }

    static {
        Class<?> cls = Marker11.class;
        ClassRegistry2.register(ClassRegistry2.link(cls, new ProtobufAnnotation(1)));
    }
}

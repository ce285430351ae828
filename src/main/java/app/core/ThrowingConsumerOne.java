/*
 * On class load, registers a Marker11 binding built from ProtobufAnnotation(1) and tagged 2;
 * accept never completes normally, throwing a ClassCastException built from its first argument.
 */
package app.core;

public final class ThrowingConsumerOne implements Consumer {
    public static final ThrowingConsumerOne INSTANCE = new ThrowingConsumerOne();

    static {
        ClassRegistry2.register(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.bindType(Marker11.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object scopedField, Object addressTag) {
        throw ExceptionFactory.newClassCastException(scopedField);
    }
}

/*
 * On class load, registers nested Marker11 bindings: ProtobufAnnotation(3) is bound and tagged 4,
 * then bound again and tagged 5; accept never completes normally, throwing a ClassCastException
 * built from its first argument.
 */
package app.core;

public final class ThrowingConsumerTwo implements Consumer {
    public static final ThrowingConsumerTwo INSTANCE = new ThrowingConsumerTwo();

    static {
        ClassRegistry2.register(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.bindType(Marker11.class, new ProtobufAnnotation(3)), 4)), 5)));
    }

    @Override
    public final void accept(Object autoFragmentMapper2, Object protoAddress) {
        throw ExceptionFactory.newClassCastException(autoFragmentMapper2);
    }
}

/*
 * A shared consumer whose accept never returns normally; it throws a ClassCastException built from
 * the first argument. Its static block registers Marker11 with ClassRegistry2, attaching a
 * protobuf annotation and two further tags.
 */
package app.core;

public final class ThrowingConsumer15 implements Consumer {
    public static final ThrowingConsumer15 INSTANCE = new ThrowingConsumer15();

    static {
        Class<Marker11> typeClass = Marker11.class;
        Class<Marker11> typeClassCopy = Marker11.class;
        ClassRegistry2.register(ClassRegistry2.attach(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.attach(typeClassCopy, ClassRegistry2.withTag(ClassRegistry2.attach(typeClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}

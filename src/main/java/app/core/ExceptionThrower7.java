/*
 * Consumer that rejects every value by throwing, so accept never returns normally; loading the
 * class also registers Marker11 with a ProtobufAnnotation(1) entry in ClassRegistry2.
 */
package app.core;

public final class ExceptionThrower7 implements Consumer {
    public static final ExceptionThrower7 INSTANCE = new ExceptionThrower7();

    static {
        ClassRegistry2.register(
                ClassRegistry2.entryOf(Marker11.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ViewConversions.newClassCastException(value);
    }
}

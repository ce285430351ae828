/*
 * A shared ValueSetter whose set always fails with a ClassCastException built from the target
 * object. Loading the class also registers with ClassRegistry2 a Marker11 binding nested four
 * levels deep.
 */
package app.core;

public final class UnsupportedSetter3 implements ValueSetter {
    public static final UnsupportedSetter3 INSTANCE;

    static {
        final UnsupportedSetter3 setter = new UnsupportedSetter3();
        INSTANCE = setter;
        ClassRegistry2.register(ClassRegistry2.bind(Marker11.class, ClassRegistry2.atLevel(ClassRegistry2.bind(Marker11.class, ClassRegistry2.atLevel(ClassRegistry2.bind(Marker11.class, ClassRegistry2.atLevel(ClassRegistry2.bind(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void set(Object o, Object o2) {
        throw ViewConversions.newClassCastException(o);
    }
}

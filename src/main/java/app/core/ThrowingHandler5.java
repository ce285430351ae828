/*
 * Singleton Consumer whose handle always throws the exception that
 * ViewConversions.newClassCastException builds from the first argument; the second argument is
 * ignored. When the class loads, its static initializer registers one descriptor with
 * ClassRegistry2.
 */
package app.core;

public final class ThrowingHandler5 implements Consumer {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    // Evaluated for its side effects when the class loads.
    static {
        // The descriptor is built from the inside out: ProtobufAnnotation(1) is wrapped by
        // forClass(Marker11.class, ...), and each further layer applies withIndex with 2, 3, 4 and
        // then 5 before another forClass wrap.
        ClassRegistry2.register(ClassRegistry2.forClass(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}

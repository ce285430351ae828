/*
 * Holds a singleton PairHandler whose handle call never returns normally. Loading the class
 * registers Marker11 once with ClassRegistry2.
 */
package app.core;

public final class ClassLiteralHolder implements PairHandler {
    public static final ClassLiteralHolder INSTANCE = new ClassLiteralHolder();

    static {
        Class<Marker11> cls = Marker11.class;
        // Nests four bind calls on Marker11, indexed 1 to 4 through at, starting from a
        // ProtobufAnnotation built with 1.
        ClassRegistry2.register(ClassRegistry2.bind(Marker11.class, ClassRegistry2.at(ClassRegistry2.bind(cls, ClassRegistry2.at(ClassRegistry2.bind(cls, ClassRegistry2.at(ClassRegistry2.bind(cls, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object other) {
        throw ExceptionFactory.forValue(value);
    }
}

package app.core;

public final class ThrowingConsumer24 implements Consumer {
    public static final ThrowingConsumer24 INSTANCE = new ThrowingConsumer24();

    static {
        // Runs once, when the class loads.
        ClassRegistry2.build(ClassRegistry2.addClass(Marker11.class, ClassRegistry2.addStep(ClassRegistry2.addClass(Marker11.class, ClassRegistry2.addStep(ClassRegistry2.addClass(Marker11.class, ClassRegistry2.addStep(ClassRegistry2.addClass(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        // Never returns normally: it always throws what ViewConversions builds from the first
        // argument. The second argument is ignored.
        throw ViewConversions.newClassCastException(obj);
    }
}

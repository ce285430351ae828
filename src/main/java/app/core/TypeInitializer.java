package app.core;

public final class TypeInitializer implements PairConsumer {
    public static final TypeInitializer INSTANCE = new TypeInitializer();

    static {
        // On class load this binds Signed four times over a Counter starting at 1, stepping 2, 3
        // and 4.
        ClassRegistry2.finish(ClassRegistry2.bind(Signed.class, ClassRegistry2.step(ClassRegistry2.bind(Signed.class, ClassRegistry2.step(ClassRegistry2.bind(Signed.class, ClassRegistry2.step(ClassRegistry2.bind(Signed.class, new Counter(1)), 2)), 3)), 4)));
    }

    @Override  // app.core.PairConsumer
    public final void accept(Object obj, Object other) {
        // Always throws. A null obj gives a NullPointerException instead of a ClassCastException.
        throw ExceptionFactory.newClassCastException(obj);
    }
}

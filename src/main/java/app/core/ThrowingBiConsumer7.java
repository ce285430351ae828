/*
 * BiConsumer singleton whose accept always throws a ClassCastException built from the first
 * argument. Loading the class also builds and registers a StringRedactor chain.
 */
package app.core;

public final class ThrowingBiConsumer7 implements BiConsumer {
    public static final ThrowingBiConsumer7 INSTANCE;

    static {
        ThrowingBiConsumer7 throwingBiConsumer7 = new ThrowingBiConsumer7();
        INSTANCE = throwingBiConsumer7;
        // Builds a three-level nested chain for StringRedactor and registers it.
        AnnotationChainStore3.register(AnnotationChainStore3.add(StringRedactor.class, AnnotationChainStore3.nest(AnnotationChainStore3.add(StringRedactor.class, AnnotationChainStore3.nest(AnnotationChainStore3.add(StringRedactor.class, new RedactionGroup(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}

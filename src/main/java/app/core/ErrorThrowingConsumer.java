/*
 * Provides one shared Consumer whose accept always throws a class-cast exception built for the
 * target.
 */
package app.core;

public final class ErrorThrowingConsumer implements Consumer {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    // Builds the nested element chain when the class is loaded.
    static {
        TypeChain.build(TypeChain.wrap(Element.class, TypeChain.level(TypeChain.wrap(Element.class, TypeChain.level(TypeChain.wrap(Element.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public void accept(Object target, Object value) {
        // The value is ignored, and the exception is built from target alone.
        throw ExceptionFactory.newClassCastException(target);
    }
}

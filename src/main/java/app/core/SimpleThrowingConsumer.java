package app.core;

public final class SimpleThrowingConsumer implements Consumer {
    public static final SimpleThrowingConsumer INSTANCE = new SimpleThrowingConsumer();

    // Builds the nested element chain when the class is loaded.
    static {
        TypeChain.build(TypeChain.wrap(Element.class, TypeChain.level(TypeChain.wrap(Element.class, new ChainSeed(1)), 2)));
    }

    @Override
    public void accept(Object target, Object value) {
        // Ignores value; every call throws, so this consumer never accepts anything.
        throw ExceptionFactory.newClassCastException(target);
    }
}

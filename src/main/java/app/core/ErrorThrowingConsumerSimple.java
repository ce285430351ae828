/*
 * Same throwing accept as ErrorThrowingConsumerChain, but class initialization wraps
 * ClassTransformer(1) in just one annotate-and-tag layer (tag 2) before the final annotate and
 * DescriptorState.finish.
 */
package app.core;

public final class ErrorThrowingConsumerSimple implements PairConsumer {
    public static final ErrorThrowingConsumerSimple instance = new ErrorThrowingConsumerSimple();

    @Override
    public final void accept(Object o, Object v) {
        throw ExceptionFactory.newClassCastException(o);
    }

    static {
        Class<ItemType> type = ItemType.class;
        DescriptorState.finish(DescriptorState.annotate(ItemType.class, DescriptorState.tagged(DescriptorState.annotate(type, new ClassTransformer(1)), 2)));
    }
}

/*
 * accept never returns normally; it throws the exception ExceptionFactory.newClassCastException
 * builds from its first argument and ignores the second.
 */
package app.core;

public final class ErrorThrowingConsumerChain implements PairConsumer {
    public static final ErrorThrowingConsumerChain instance = new ErrorThrowingConsumerChain();

    @Override
    public final void accept(Object o, Object v) {
        throw ExceptionFactory.newClassCastException(o);
    }

    static {
        Class<ItemType> innerType = ItemType.class;
        Class<ItemType> middleType = ItemType.class;
        Class<ItemType> outerType = ItemType.class;
        // Class initialization nests ClassTransformer(1) in three annotate-and-tag layers tagged
        // 2, 3 and 4, annotates once more and hands the result to DescriptorState.finish.
        DescriptorState.finish(DescriptorState.annotate(ItemType.class,
                DescriptorState.tagged(DescriptorState.annotate(outerType, DescriptorState.tagged(DescriptorState.annotate(middleType, DescriptorState.tagged(DescriptorState.annotate(innerType, new ClassTransformer(1)), 2)), 3)),
                4)));
    }
}

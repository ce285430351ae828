/*
 * A stateless PairConsumer shared through INSTANCE whose accept never returns normally, throwing
 * the exception Failures.unexpected makes from the first argument and ignoring the second.
 */
package app.core;

public final class ThrowingBiConsumer15 implements PairConsumer {
    public static final ThrowingBiConsumer15 INSTANCE = new ThrowingBiConsumer15();

    // Runs once when the class loads; the result is discarded.
    static {
        // The chain nests inside out: LevelMarker(1) bound to ItemType, then wrapped at levels 2,
        // 3 and 4 before finish.
        TypeChains.finish(TypeChains.bind(ItemType.class,
                TypeChains.atLevel(TypeChains.bind(ItemType.class, TypeChains.atLevel(TypeChains.bind(ItemType.class, TypeChains.atLevel(TypeChains.bind(ItemType.class, new LevelMarker(1)), 2)), 3)),
                4)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Failures.unexpected(first);
    }
}

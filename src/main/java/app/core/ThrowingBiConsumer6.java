/*
 * Singleton pair consumer that rejects every call by throwing ErrorUtil.unexpected built from the
 * first argument.
 */
package app.core;

public final class ThrowingBiConsumer6 implements PairConsumer {
    public static final ThrowingBiConsumer6 INSTANCE = new ThrowingBiConsumer6();

    static {
        Class<TagType> innerType = TagType.class;
        // Class load builds and seals a two-level TagType chain, with the inner entry at index 2.
        TagChain.seal(TagChain.link(TagType.class, TagChain.withIndex(TagChain.link(innerType, new TagEntry(1)), 2)));
    }

    // Always throws
    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorUtil.unexpected(obj);
    }
}

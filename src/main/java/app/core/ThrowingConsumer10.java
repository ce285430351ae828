/*
 * Singleton pair consumer that rejects every call by throwing ErrorUtil.unexpected built from the
 * first argument, like its two-level counterpart.
 */
package app.core;

public final class ThrowingConsumer10 implements PairConsumer {
    public static final ThrowingConsumer10 INSTANCE = new ThrowingConsumer10();

    static {
        Class<TagType> innerType = TagType.class;
        Class<TagType> middleType = TagType.class;
        // Class load seals a three-level TagType chain: the innermost entry is placed at index 2
        // and the middle link at index 3.
        TagChain.seal(TagChain.link(TagType.class, TagChain.withIndex(TagChain.link(middleType, TagChain.withIndex(TagChain.link(innerType, new TagEntry(1)), 2)), 3)));
    }

    // Always throws
    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorUtil.unexpected(obj);
    }
}

/*
 * Singleton consumer whose accept always throws, passing the value to
 * ViewConversions.newClassCastException. During class initialization, after INSTANCE is created,
 * the static block builds a nested ItemType chain once.
 */
package app.core;

public final class ClassRefHolder implements Consumer {

    /**
     * The class has no instance fields, so this one shared object serves every caller.
     */
    public static final ClassRefHolder INSTANCE = new ClassRefHolder();

    // Builds the type description five levels deep; the result is not kept.
    static {
        TypeChain.build(TypeChain.wrap(ItemType.class,
                TypeChain.level(TypeChain.wrap(ItemType.class,
                        TypeChain.level(TypeChain.wrap(ItemType.class,
                                TypeChain.level(TypeChain.wrap(ItemType.class,
                                        TypeChain.level(TypeChain.wrap(ItemType.class, new ChainSeed(1)), 2)), 3)),
                        4)), 5)));
    }

    @Override
    public final void accept(final Object value, final Object extra) {
        // The throw ends every call; extra is never read.
        throw ViewConversions.newClassCastException(value);
    }
}

/*
 * A shared Consumer whose set always throws the ClassCastException built from its first argument;
 * the static block registers a chain of nested ItemType transformers built on TransformerSeed(1).
 */
package app.core;

public final class UnsupportedSetter2 implements Consumer {
    public static final UnsupportedSetter2 INSTANCE = new UnsupportedSetter2();

    @Override
    public final void set(Object dummy, Object value) {
        throw ExceptionFactory.newClassCastException(dummy);
    }

    static {
        // Runs once, when the class is first initialized, for example on first access to INSTANCE.
        ClassTransformer.register(
                ClassTransformer.applyTo(ItemType.class,
                        ClassTransformer.withIndex(ClassTransformer.applyTo(ItemType.class,
                                        ClassTransformer.withIndex(ClassTransformer.applyTo(ItemType.class, new TransformerSeed(1)), 2)), 3)
                ));
    }
}

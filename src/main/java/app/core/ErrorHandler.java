/*
 * A singleton PairCallback whose fail always throws a ClassCastException built from the first
 * argument. Loading the class also builds the ItemType chain through Chain2.
 */
package app.core;

public final class ErrorHandler implements PairCallback
{
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    // Builds the ItemType chain once, when the class is loaded
    static
    {
        // Five nested register calls wrap the ClassTransformer(1) seed, with setOrder 2, 3, 4 and
        // 5 applied between them, innermost first.
        Chain2.build(Chain2.register(ItemType.class,
                Chain2.setOrder(Chain2.register(ItemType.class,
                        Chain2.setOrder(Chain2.register(ItemType.class,
                                Chain2.setOrder(Chain2.register(ItemType.class, Chain2.setOrder(Chain2.register(ItemType.class, new ClassTransformer(1)), 2)), 3)),
                        4)),
                5)));
    }

    @Override
    public final void fail(Object value, Object other) { throw ExceptionFactory.newClassCastException(value); }
}

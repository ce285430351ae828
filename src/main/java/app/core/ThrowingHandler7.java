/*
 * Consumer singleton whose invoke always throws the exception built by
 * ViewConversions.newClassCastException. Loading the class registers a four-level chain.
 */
package app.core;

public final class ThrowingHandler7 implements Consumer {

    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        Class<Marker11> firstType = Marker11.class;
        Class<Marker11> secondType = Marker11.class;
        Class<Marker11> thirdType = Marker11.class;
        // The chain nests from the inside out: Marker11 with ClassTransformer(1) at index 2,
        // wrapped at index 3, then at index 4, then in an outer Marker11 chain. Every level uses
        // Marker11.
        Chain2.register(Chain2.chain(Marker11.class,
                Chain2.withIndex(Chain2.chain(thirdType,
                        Chain2.withIndex(Chain2.chain(secondType,
                                Chain2.withIndex(Chain2.chain(firstType, new ClassTransformer(1)), 2)), 3)), 4)));
    }

    @Override
    public void invoke(Object field, Object fieldValue) {
        throw ViewConversions.newClassCastException(field);
    }
}

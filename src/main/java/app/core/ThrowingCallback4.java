/*
 * Consumer singleton whose invoke always throws the exception built by
 * ViewConversions.newClassCastException from the field. Loading the class registers a one-level
 * Marker11 chain.
 */
package app.core;

public final class ThrowingCallback4 implements Consumer {

    public static final ThrowingCallback4 INSTANCE = new ThrowingCallback4();

    static {
        Chain2.register(Chain2.chain(Marker11.class, new ClassTransformer(1)));
    }

    @Override
    public void invoke(Object field, Object fieldValue) {
        throw ViewConversions.newClassCastException(field);
    }
}

/*
 * Encoder singleton that rejects values: encode always throws the error
 * ErrorFactory.unexpectedValue builds.
 */
package app.core;

public final class ExceptionThrower6 implements ValueEncoder {

    public static final ExceptionThrower6 INSTANCE = new ExceptionThrower6();

    static {
        // Runs once, when the class is initialised.
        Chain2.finish(Chain2.link(ChainTarget.class, new ArrayIndexer(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unexpectedValue(value);
    }
}
